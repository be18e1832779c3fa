package f;

import com.android.billingclient.api.Purchase;
import com.valdaren.android.cards.common.Billing;

/**
 * Merged lambda from Billing.acknowledge: acknowledges the purchase's token.
 */
public final class q0_2 implements Runnable
{
    private final Billing billing;
    private final Purchase purchase;

    /**
     * The leading int selects the lambda; 18 is the only one merged here.
     */
    public q0_2(final int selector, final Billing billing, final Purchase purchase) {
        this.billing = billing;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        billing.runWhenConnected(() -> billing.billingClient.acknowledge(purchase.getPurchaseToken()));
    }
}
