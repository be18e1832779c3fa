/*
 * Launches the purchase only after Billing reports a connection. run hands runWhenConnected a
 * lambda that passes the Pricing's product and offer details, the account id and Billing's
 * activity to launchBillingFlow.
 */
package com.valdaren.android.cards.common;

/**
 * Posted by Billing.buy: launches the purchase flow for a Pricing on the activity.
 */
public final class BuyTask implements Runnable
{
    private final Billing billing;
    private final Billing.Pricing pricing;
    private final String accountId;

    public BuyTask(final Billing billing, final Object pricing, final String accountId) {
        this.billing = billing;
        // A caller that passes anything other than a Billing.Pricing gets a ClassCastException
        // here, at construction, rather than later inside run.
        this.pricing = (Billing.Pricing)pricing;
        this.accountId = accountId;
    }

    @Override
    public void run() {
        billing.runWhenConnected(() -> billing.billingClient.launchBillingFlow(
                billing.activity, pricing.productDetails, pricing.offerDetails, accountId));
    }
}
