// Stand-in for the billing library's PurchaseHistoryResult.
package c6;

import com.android.billingclient.api.Purchase;

import java.util.List;

import m5.k_2;

/**
 * Holds Purchase items, where the billing library's result holds PurchaseHistoryRecord ones.
 */
public class q_2 {
    public final k_2 a;
    public final List<Purchase> b;

    public q_2(final k_2 result, final List<Purchase> purchases) {
        this.a = result;
        this.b = purchases;
    }
}
