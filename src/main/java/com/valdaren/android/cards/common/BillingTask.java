/*
 * Runnable that picks one of two Billing calls by its selector. It carries both arguments as plain
 * objects, and run casts them back to the types each call needs.
 */
package com.valdaren.android.cards.common;

import com.android.billingclient.api.Purchase;

import java.util.List;

import m5.k_2;
import m5.q_2;
import m5.x_2;

/**
 * Two of Billing's tasks, chosen by the selector: 6 reports a purchase update to the native side,
 * 7 runs a product details query on the client.
 */
public final class BillingTask implements Runnable
{
    private final Billing billing;
    private final Object first;
    private final Object second;
    private final int selector;

    public BillingTask(final Billing billing, final Object first, final Object second, final int selector) {
        this.billing = billing;
        this.first = first;
        this.second = second;
        this.selector = selector;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Only 6 is tested; 7, or any other value, falls through to the product details query.
        switch (selector) {
            case 6:
                // first must be a k_2 and second a List, or the cast throws when the task runs,
                // not when it is built.
                Billing.notifyPurchaseQuery(billing, (k_2)first, (List<Purchase>)second);
                break;
            default:
                billing.billingClient.queryProductDetailsAsync((x_2)first, (q_2)second);
                break;
        }
    }
}
