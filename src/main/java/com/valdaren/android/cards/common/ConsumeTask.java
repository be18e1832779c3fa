/*
 * Consumes a purchase once Billing is connected. The purchase token goes to billingClient.consume,
 * and the .a value of its answer goes to Billing.notifyConsumeResponse together with productSet.
 */
package com.valdaren.android.cards.common;

import com.android.billingclient.api.Purchase;

/**
 * Posted by Billing.consume: consumes the purchase's token and reports the result.
 */
public final class ConsumeTask implements Runnable
{
    private final Billing billing;
    private final Purchase purchase;
    /**
     * This task never reads productSet. It only passes it on with the consume response, so the
     * caller can match the answer to its request, as with 5L and 6L in BillingTest.
     */
    private final long productSet;

    public ConsumeTask(final Billing billing, final Purchase purchase, final long productSet) {
        this.billing = billing;
        this.purchase = purchase;
        this.productSet = productSet;
    }

    @Override
    public void run() {
        billing.runWhenConnected(() -> Billing.notifyConsumeResponse(
                billing.billingClient.consume(purchase.getPurchaseToken()).a, productSet, billing));
    }
}
