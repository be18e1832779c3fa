package androidx.emoji2.text;

import com.android.billingclient.api.Purchase;
import com.valdaren.android.cards.common.Billing;

import java.util.List;

import m5.k_2;
import m5.q_2;
import m5.x_2;

/**
 * Merged lambdas from Billing: 6 reports a purchase update to the native side, 7 runs a product
 * details query on the client.
 */
public final class n_2 implements Runnable
{
    private final Billing billing;
    private final Object a;
    private final Object b;
    private final int selector;

    public n_2(final Billing billing, final Object a, final Object b, final int selector) {
        this.billing = billing;
        this.a = a;
        this.b = b;
        this.selector = selector;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (selector) {
            case 6:
                Billing.notifyPurchaseQuery(billing, (k_2)a, (List<Purchase>)b);
                break;
            default:
                billing.billingClient.queryProductDetailsAsync((x_2)a, (q_2)b);
                break;
        }
    }
}
