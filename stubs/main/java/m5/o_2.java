// Stand-in for the billing library's offer details: one price of a product.
package m5;

public class o_2 {
    /** Price in micros. */
    public final long a;
    /** Formatted price. */
    public final String b;

    public o_2(final long priceMicros, final String formattedPrice) {
        this.a = priceMicros;
        this.b = formattedPrice;
    }
}
