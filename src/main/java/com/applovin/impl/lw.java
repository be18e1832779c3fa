package com.applovin.impl;

import com.android.billingclient.api.Purchase;
import com.valdaren.android.cards.common.Billing;

/**
 * Merged lambda from Billing.consume: consumes the purchase's token and reports the result.
 */
public final class lw implements Runnable
{
    private final Billing billing;
    private final Purchase purchase;
    private final long productSet;

    /**
     * The trailing int selects the lambda; 3 is the only one merged here.
     */
    public lw(final Billing billing, final Purchase purchase, final long productSet, final int selector) {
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
