package c6;

import com.valdaren.android.cards.common.Billing;

/**
 * Merged lambda from Billing.querySubsSupport: asks the store whether subscriptions are supported.
 */
public final class a_2 implements Runnable
{
    private final long productSet;
    private final Billing billing;

    /**
     * The leading int selects the lambda; 0 is the only one merged here.
     */
    public a_2(final int selector, final long productSet, final Billing billing) {
        this.productSet = productSet;
        this.billing = billing;
    }

    @Override
    public void run() {
        billing.runWhenConnected(() -> Billing.notifySubsSupport(
                billing, billing.billingClient.isFeatureSupported("subscriptions"), productSet));
    }
}
