// Stand-in for the billing library's QueryProductDetailsParams builder.
package h4;

import java.util.List;

public class w_2 {
    /** The product list. */
    public List<m5.w_2> c;

    /** The argument is not used by this stand-in. */
    public w_2(final Object unused) {
    }
}
