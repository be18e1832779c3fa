// Stand-in for the billing library's pending-purchases parameters.
package d1;

public class c_2 {
    /** Pending purchases for one-time products are always enabled. */
    public final boolean a = true;

    /** The flag (pending purchases for prepaid plans) is not used by this stand-in. */
    public c_2(final boolean prepaidPlans) {
    }
}
