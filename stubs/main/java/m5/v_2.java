// Stand-in for the billing library's QueryProductDetailsParams.Product builder.
package m5;

public class v_2 {
    /** Product id. */
    public String a;
    /** Product type. */
    public String b;
}
