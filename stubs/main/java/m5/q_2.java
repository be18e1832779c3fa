// Stand-in for the billing library's ProductDetailsResponseListener.
package m5;

import java.util.List;

public interface q_2 {
    void c(k_2 result, List<p_2> productDetails);
}
