/*
 * Runnable that asks Billing to acknowledge one purchase through runWhenConnected instead of
 * calling the client at once.
 */
package com.valdaren.android.cards.common;

import com.android.billingclient.api.Purchase;

/**
 * Posted by Billing.acknowledge: acknowledges the purchase's token.
 */
public final class AcknowledgeTask implements Runnable
{
    private final Billing billing;
    private final Purchase purchase;

    public AcknowledgeTask(final Billing billing, final Purchase purchase) {
        this.billing = billing;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        // The token is read inside the lambda, when runWhenConnected runs it, not when this task
        // is built.
        billing.runWhenConnected(() -> billing.billingClient.acknowledge(purchase.getPurchaseToken()));
    }
}
