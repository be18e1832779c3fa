// Stand-in for the billing library's BillingResult.
package m5;

public class k_2 {
    /** Response code. */
    public int a;
    /** Debug message. */
    public String b;
}
