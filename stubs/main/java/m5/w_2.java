// Stand-in for the billing library's QueryProductDetailsParams.Product.
package m5;

public class w_2 {
    /** Product id. */
    public final String a;
    /** Product type. */
    public final String b;

    public w_2(final v_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
    }
}
