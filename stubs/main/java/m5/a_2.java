// Stand-in for the billing library's AccountIdentifiers.
package m5;

public class a_2 {
    /** Obfuscated account id. */
    public final String b;

    public a_2(final String obfuscatedAccountId) {
        this.b = obfuscatedAccountId;
    }
}
