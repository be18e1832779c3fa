// Stand-in for the game's native side (JNI; the engine is not rebuilt): a Robolectric shadow of
// Billing's four native callbacks that records and prints what the native side receives.
package com.valdaren.android.cards.common;

import com.android.billingclient.api.Purchase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Billing.class)
public class ShadowBilling {
    /** Every call received, in order: the method's name, then its arguments (arrays as lists). */
    public static final List<List<Object>> calls = new CopyOnWriteArrayList<>();

    private static void record(final Object... call) {
        System.out.println("native <- " + Arrays.toString(call));
        calls.add(Arrays.asList(call));
    }

    @Implementation
    protected void onConsumeResponse(final int code, final long productSet) {
        record("onConsumeResponse", code, productSet);
    }

    @Implementation
    protected void onProductPricings(final long productSet, final int code, final Billing.Pricing[] pricings) {
        record("onProductPricings", productSet, code, Arrays.asList(pricings));
    }

    @Implementation
    protected void onPurchases(final int code, final Purchase[] purchases, final boolean history) {
        record("onPurchases", code, Arrays.asList(purchases), history);
    }

    @Implementation
    protected void onSubsSupport(final long productSet, final int status, final boolean supported) {
        record("onSubsSupport", productSet, status, supported);
    }
}
