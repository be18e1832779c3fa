// Stand-in for the billing library's ProductDetails.
package m5;

import java.util.List;

public class p_2 {
    /** Product id. */
    public final String a;
    /** Product type. */
    public final String b;
    /** Offers, the first one being the product's price. */
    public final List<o_2> c;

    public p_2(final String productId, final String productType, final List<o_2> offers) {
        this.a = productId;
        this.b = productType;
        this.c = offers;
    }
}
