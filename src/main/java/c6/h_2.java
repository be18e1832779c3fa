package c6;

import com.valdaren.android.cards.common.Billing;

/**
 * Merged lambda from Billing.buy: launches the purchase flow for a Pricing on the activity.
 */
public final class h_2 implements Runnable
{
    private final Billing billing;
    private final Billing.Pricing pricing;
    private final String accountId;

    /**
     * The trailing int selects the lambda; 0 is the only one merged here.
     */
    public h_2(final Billing billing, final Object pricing, final String accountId, final int selector) {
        this.billing = billing;
        this.pricing = (Billing.Pricing)pricing;
        this.accountId = accountId;
    }

    @Override
    public void run() {
        billing.runWhenConnected(() -> billing.billingClient.launchBillingFlow(
                billing.activity, pricing.productDetails, pricing.offerDetails, accountId));
    }
}
