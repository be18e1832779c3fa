// Stand-in for the billing library's Purchase: a purchase read from the store's JSON and its signature.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import m5.a_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(final String originalJson, final String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    /** 1 purchased, 2 pending, 0 unspecified; the JSON's purchaseState is 0 purchased, 4 pending. */
    public int getPurchaseState() {
        switch (json.optInt("purchaseState", -1)) {
            case 0: return 1;
            case 4: return 2;
            default: return 0;
        }
    }

    /**
     * A missing acknowledged field gives false here, while the billing library's Purchase defaults
     * it to true.
     */
    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged");
    }

    public List<String> getProducts() {
        final List<String> products = new ArrayList<>();
        final JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    /** Null when the purchase carries no obfuscated account id. */
    public a_2 getAccountIdentifiers() {
        final String accountId = json.optString("obfuscatedAccountId", null);
        return accountId == null ? null : new a_2(accountId);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }
}
