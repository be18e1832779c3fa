// Stand-in for the billing library's QueryPurchaseHistoryParams and its builder.
package m5;

public class b_2 {
    /** Product type. */
    public String b;

    /** The builder; its two ints are not used by this stand-in. */
    public b_2(final int unused, final int unused2) {
    }

    public b_2(final b_2 builder) {
        this.b = builder.b;
    }
}
