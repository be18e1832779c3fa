// Stand-in for the billing library's BillingClient. It has no server: it answers from a catalogue
// and purchase lists that stay empty until a test's own call fills them, and a purchase flow never
// pays (the user cancels).
package m5;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import d1.c_2;

public class d_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int i;
    /** Library version sent to the store. */
    public final String j = "7.1.1";
    public final Context m;
    public c0_2 p;

    private final e_2 purchasesListener;
    /** Products the store sells. */
    public final List<p_2> catalogue = new ArrayList<>();
    /** Owned purchases, and every purchase made, by product type. */
    public final Map<String, List<Purchase>> owned = new HashMap<>();
    public final Map<String, List<Purchase>> history = new HashMap<>();
    /** Tokens of the purchases acknowledged. */
    public final Set<String> acknowledged = new HashSet<>();
    public boolean subscriptionsSupported = true;

    public d_2(final c_2 params, final Context context, final e_2 listener) {
        this.m = context;
        this.purchasesListener = listener;
    }

    /** The connection is valid. */
    public boolean s() {
        return i == 2;
    }

    /** Logs a success record. */
    public void A(final String record) {
        Log.v("BillingClient", record);
    }

    /** Logs a failure record. */
    public void z(final String record) {
        Log.w("BillingClient", record);
    }

    public void addPurchase(final String type, final Purchase purchase) {
        owned.computeIfAbsent(type, k -> new ArrayList<>()).add(purchase);
        history.computeIfAbsent(type, k -> new ArrayList<>()).add(purchase);
    }

    /**
     * This answers whatever the connection state, as do launchBillingFlow, consume, acknowledge,
     * queryPurchasesAsync and isFeatureSupported. The billing library's client first checks that
     * it is ready and otherwise reports service disconnected, as t does here.
     */
    public void queryProductDetailsAsync(final x_2 params, final q_2 listener) {
        final List<p_2> found = new ArrayList<>();
        for (final w_2 product : params.a) {
            for (final p_2 details : catalogue) {
                if (details.a.equals(product.a) && details.b.equals(product.b)) {
                    found.add(details);
                }
            }
        }
        listener.c(f0_2.i, found);
    }

    /** Nobody pays here: the flow ends as if the user cancelled, with no purchase. */
    public k_2 launchBillingFlow(final Activity activity, final p_2 product, final o_2 offer, final String accountId) {
        purchasesListener.onPurchasesUpdated(f0_2.of(1, "User canceled."), new ArrayList<Purchase>());
        return f0_2.i;
    }

    public k_2 consume(final String purchaseToken) {
        for (final List<Purchase> purchases : owned.values()) {
            if (purchases.removeIf(purchase -> purchase.getPurchaseToken().equals(purchaseToken))) {
                return f0_2.i;
            }
        }
        return f0_2.of(8, "Item not owned.");
    }

    public k_2 acknowledge(final String purchaseToken) {
        for (final List<Purchase> purchases : owned.values()) {
            for (final Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    acknowledged.add(purchaseToken);
                    return f0_2.i;
                }
            }
        }
        return f0_2.of(8, "Item not owned.");
    }

    public void queryPurchasesAsync(final String type, final t_2 listener) {
        listener.c(f0_2.i, new ArrayList<>(owned.getOrDefault(type, new ArrayList<>())));
    }

    /** Purchase history; without a connection it answers service disconnected. */
    public void t(final b_2 params, final t_2 listener) {
        if (!s()) {
            listener.c(f0_2.j, new ArrayList<Purchase>());
            return;
        }
        listener.c(f0_2.i, new ArrayList<>(history.getOrDefault(params.b, new ArrayList<>())));
    }

    public k_2 isFeatureSupported(final String feature) {
        // Only subscriptions can be supported here. Every other feature gives -2, including
        // features the billing library supports.
        return "subscriptions".equals(feature) && subscriptionsSupported ? f0_2.i : f0_2.of(-2, "Feature not supported.");
    }
}
