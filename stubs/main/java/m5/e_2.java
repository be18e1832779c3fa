// Stand-in for the billing library's PurchasesUpdatedListener.
package m5;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface e_2 {
    void onPurchasesUpdated(k_2 result, List<Purchase> purchases);
}
