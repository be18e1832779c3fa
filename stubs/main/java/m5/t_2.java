// Stand-in for the billing library's purchases and purchase-history listeners.
package m5;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface t_2 {
    void c(k_2 result, List<Purchase> purchases);
}
