/*
 * Builds Billing.Pricing objects in three steps. The constructor maps each sku to its store
 * product id. run sends one querySkuDetailsAsync per entry in Billing.productTypes, with that
 * type's distinct ids. onDetails then matches each answer back to every sku of that type and id.
 * All callbacks share the pricings list, the answered count and responseCode, and whichever
 * callback arrives last reports them.
 */
package com.valdaren.android.cards.common;

import java.util.ArrayList;
import java.util.List;

import m5.k_2;
import m5.o_2;
import m5.p_2;

/**
 * Posted by Billing.query: asks the store for the prices of the skus, one query per
 * product type, and hands every Pricing to the native side once both have answered.
 */
public final class PricingQueryTask implements Runnable
{
    private final Billing billing;
    private final String[] skus;
    private final String[] productIds;
    private final int[] types;
    private final long productSet;
    private final ArrayList<Billing.Pricing> pricings = new ArrayList<>();
    private int answered;
    private int responseCode;

    /**
     * skus[k] has the product type index types[k].
     */
    public PricingQueryTask(final Billing billing, final String[] skus, final int[] types, final long productSet) {
        this.billing = billing;
        this.skus = skus;
        this.types = types;
        this.productSet = productSet;
        // The store knows a sku by its name less skuSuffixPattern, so "coins.gold.blue" is asked
        // for as "coins".
        this.productIds = new String[skus.length];
        for (int k = 0; k < skus.length; k++) {
            productIds[k] = Billing.skuSuffixPattern.matcher(skus[k]).replaceFirst("");
        }
    }

    @Override
    public void run() {
        // querySkuDetailsAsync refuses mixed types, so each type gets its own query; an empty one
        // answers at once.
        for (int type = 0; type < Billing.productTypes.length; type++) {
            final int t = type;
            final ArrayList<String> ids = new ArrayList<>();
            for (int k = 0; k < skus.length; k++) {
                // Several skus can strip to the same id. Each id is asked for once, and onDetails
                // hands the answer back out to every one of those skus.
                if (types[k] == t && !ids.contains(productIds[k])) {
                    ids.add(productIds[k]);
                }
            }
            billing.querySkuDetailsAsync(t, ids, (result, details) -> onDetails(t, result, details));
        }
    }

    private void onDetails(final int type, final k_2 result, final List<p_2> details) {
        // Only the first nonzero code is kept. For example, if type 0 answers 0 and type 1 answers
        // 3, the task reports 3, and a later failure cannot overwrite it.
        if (result.a != 0 && responseCode == 0) {
            responseCode = result.a;
        }
        for (int k = 0; k < skus.length; k++) {
            for (final p_2 product : details) {
                // The type check stops a product id from pricing skus of another type. A product
                // whose c list is empty gives no Pricing, and otherwise only c.get(0) is used.
                if (types[k] == type && product.a.equals(productIds[k]) && !product.c.isEmpty()) {
                    final o_2 offer = product.c.get(0);
                    pricings.add(billing.new Pricing(skus[k], offer.a, offer.b, product, offer));
                }
            }
        }
        // Only the last of the per-type callbacks brings the count up to productTypes.length, so
        // the report goes out exactly once. Pricings come out grouped by callback and, within a
        // group, in sku order.
        if (++answered == Billing.productTypes.length) {
            Billing.notifyProductPricings(billing, productSet, responseCode, pricings);
        }
    }
}
