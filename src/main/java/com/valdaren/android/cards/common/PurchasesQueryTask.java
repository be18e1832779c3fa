/*
 * The history flag picks the route. With it set, Billing.queryPurchaseHistoryAsync is called
 * directly, and its result and purchases are wrapped in a q_2 for notifyPurchaseHistory. Without
 * it, queryPurchasesAsync runs for productTypes[type] once Billing is connected and reports
 * through notifyPurchaseQuery.
 */
package com.valdaren.android.cards.common;

import c6.q_2;

/**
 * Posted by Billing.queryPurchases: the owned purchases of a product type, or with the
 * flag set its purchase history.
 */
public final class PurchasesQueryTask implements Runnable
{
    private final Billing billing;
    private final int type;
    private final boolean history;

    public PurchasesQueryTask(final Billing billing, final int type, final boolean history) {
        this.billing = billing;
        this.type = type;
        this.history = history;
    }

    @Override
    public void run() {
        if (history) {
            // Billing routes the history query itself, without runWhenConnected.
            billing.queryPurchaseHistoryAsync(type, (result, purchases) ->
                    Billing.notifyPurchaseHistory(billing, new q_2(result, purchases)));
            return;
        }
        // Here type indexes Billing.productTypes. A value out of range throws
        // ArrayIndexOutOfBoundsException inside the connected callback.
        billing.runWhenConnected(() -> billing.billingClient.queryPurchasesAsync(
                Billing.productTypes[type], (result, purchases) -> Billing.notifyPurchaseQuery(billing, result, purchases)));
    }
}
