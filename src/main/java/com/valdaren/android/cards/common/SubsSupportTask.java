/*
 * Once Billing is connected, passes the raw answer of isFeatureSupported("subscriptions") and
 * productSet to Billing.notifySubsSupport. Turning that answer into a code and a flag is left to
 * Billing.
 */
package com.valdaren.android.cards.common;

/**
 * Posted by Billing.querySubsSupport: asks the store whether subscriptions are supported.
 */
public final class SubsSupportTask implements Runnable
{
    private final long productSet;
    private final Billing billing;

    public SubsSupportTask(final long productSet, final Billing billing) {
        this.productSet = productSet;
        this.billing = billing;
    }

    @Override
    public void run() {
        billing.runWhenConnected(() -> Billing.notifySubsSupport(
                billing, billing.billingClient.isFeatureSupported("subscriptions"), productSet));
    }
}
