package com.amazon.device.ads;

import com.valdaren.android.cards.common.Billing;

import c6.q_2;

/**
 * Merged lambda from Billing.queryPurchases: the owned purchases of a product type, or with the
 * flag set its purchase history.
 */
public final class d_2 implements Runnable
{
    private final Billing billing;
    private final int type;
    private final boolean history;

    /**
     * The trailing int selects the lambda; 2 is the only one merged here.
     */
    public d_2(final Billing billing, final int type, final boolean history, final int selector) {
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
        billing.runWhenConnected(() -> billing.billingClient.queryPurchasesAsync(
                Billing.productTypes[type], (result, purchases) -> Billing.notifyPurchaseQuery(billing, result, purchases)));
    }
}
