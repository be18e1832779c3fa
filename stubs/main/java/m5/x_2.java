// Stand-in for the billing library's QueryProductDetailsParams.
package m5;

import java.util.List;

public class x_2 {
    /** The products asked for. */
    public final List<w_2> a;

    public x_2(final h4.w_2 builder) {
        this.a = builder.c;
    }
}
