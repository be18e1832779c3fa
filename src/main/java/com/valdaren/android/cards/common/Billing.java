/*
 * Bridges native game code and the Play Billing library. Public entry points such as buy, consume,
 * acknowledge, query, queryPurchases and querySubsSupport wrap each request in a task object and
 * post it to the activity's glSurfaceView. Work that needs the billing connection goes through
 * runWhenConnected, which queues it in pendingTasks until setup reports code 0. Incoming purchases
 * are checked against an RSA public key that is loaded lazily and then cached. The static notify
 * helpers turn billing response codes into small status values and hand them to the native
 * callbacks.
 */
package com.valdaren.android.cards.common;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Base64;

import c6.q_2;

import com.android.billingclient.api.Purchase;
import com.valdaren.android.cards.barbu.lite.R;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;

import d1.c_2;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import m5.c0_2;
import m5.d0_2;
import m5.d_2;
import m5.e_2;
import m5.f0_2;
import m5.k_2;
import m5.o_2;
import m5.p_2;
import m5.t_2;
import m5.u_2;
import m5.v_2;
import m5.w_2;
import m5.x_2;

public class Billing implements e_2, u_2
{
    /**
     * Indexed by the type argument, so 0 selects "inapp" and 1 selects "subs". Any other index
     * throws ArrayIndexOutOfBoundsException, except -1 in queryPurchaseHistoryAsync, which is
     * handled before the lookup.
     */
    public static final String[] productTypes = { "inapp", "subs" };
    public static final Pattern skuSuffixPattern = Pattern.compile("\\.[^\\.]+\\.[^\\.]+$");
    /**
     * Splits into three slash-separated parts. The first two parts cannot contain '/', and the
     * third takes everything that remains.
     */
    public static final Pattern accountIdPattern = Pattern.compile("^([^/]+)/([^/]+)/(.+)$");

    /**
     * FIFO queue of work waiting for the billing connection. runWhenConnected adds to it, and
     * onBillingSetupFinished empties it, but only after a successful setup.
     */
    public final LinkedList<Runnable> pendingTasks;
    public final d_2 billingClient;
    /**
     * Null until the first purchase is verified in onPurchasesUpdated, then reused for every later
     * verification.
     */
    public PublicKey publicKey;
    public final MainActivity activity;

    /**
     * MainActivity.instance must already be set before construction, otherwise this throws
     * IllegalArgumentException.
     */
    public Billing() {
        final c_2 pendingPurchasesParams = new c_2(false);
        this.activity = MainActivity.instance;
        if (this.activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (!pendingPurchasesParams.a) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        this.billingClient = new d_2(pendingPurchasesParams, this.activity, this);
        this.pendingTasks = new LinkedList<Runnable>();
        this.publicKey = null;
    }

    /**
     * Collapses the response code into three statuses: 0 gives 0, 3 gives 1, and any other code
     * gives 2. For example, code 7 is reported as status 2.
     */
    public static void notifyProductPricings(
            final Billing billing,
            final long productSet,
            final int responseCode,
            final ArrayList<Pricing> pricings
    ) {
        billing.onProductPricings(
                productSet,
                (responseCode == 0) ? 0 : ((responseCode == 3) ? 1 : 2),
                pricings.toArray(new Pricing[0])
        );
    }

    /**
     * Both -2 and 0 give status 0, 3 gives 1, and anything else gives 2. The supported flag is
     * true only for code 0, so -2 reports status 0 with supported false.
     */
    public static void notifySubsSupport(final Billing billing, final k_2 result, final long productSet) {
        final int responseCode = result.a;
        billing.onSubsSupport(
                productSet,
                (responseCode != -2 && responseCode != 0) ? ((responseCode == 3) ? 1 : 2) : 0,
                responseCode == 0
        );
    }

    /**
     * Only code 0 counts as success, and every other code becomes status 1.
     */
    public static void notifyConsumeResponse(final int responseCode, final long productSet, final Billing billing) {
        billing.onConsumeResponse((responseCode == 0) ? 0 : 1, productSet);
    }

    /**
     * The last argument is true here and false in notifyPurchaseQuery, which tells the native side
     * which path the purchases came from.
     */
    public static void notifyPurchaseHistory(final Billing billing, final q_2 history) {
        billing.onPurchases(history.a.a, history.b.toArray(new Purchase[0]), true);
    }

    public static void notifyPurchaseQuery(final Billing billing, final k_2 result, final List<Purchase> purchases) {
        billing.onPurchases(result.a, purchases.toArray(new Purchase[0]), false);
    }

    /**
     * Always returns three slots. For example, "a/b/c/d" gives "a", "b" and "c/d", while "a/b"
     * does not match and gives three nulls.
     */
    public static final String[] splitAccountId(final String s) {
        final String arr[] = { null, null, null };
        
        final Matcher matcher = Billing.accountIdPattern.matcher(s);
        // The pattern is anchored at both ends, so find succeeds only when the whole string
        // matches.
        if (!matcher.find()) {
            return arr;
        }

        arr[0] = matcher.group(1);
        arr[1] = matcher.group(2);
        arr[2] = matcher.group(3);
        
        return arr;
    }
    
    /**
     * Posts only for purchase state 1 (PURCHASED in the billing library) that is not yet
     * acknowledged. Otherwise nothing is posted.
     */
    public void acknowledge(final Object o) {
        final Purchase purchase = (Purchase)o;
        if (purchase.getPurchaseState() != 1) {
            return;
        }
        if (purchase.isAcknowledged()) {
            return;
        }

        this.activity.glSurfaceView.post(
            new AcknowledgeTask(this,purchase)
        );
    }

    /**
     * No state check is made here; the pricing object and accountId go to BuyTask exactly as
     * given.
     */
    public void buy(final Object pricing, final String accountId) {
        this.activity.glSurfaceView.post(
            new BuyTask(this,pricing,accountId)
        );
    }

    /**
     * Uses the same two filters as acknowledge before posting a ConsumeTask.
     */
    public void consume(final Object o, final long n) {
        final Purchase purchase = (Purchase)o;
        if (purchase.getPurchaseState() != 1) {
            return;
        }
        if (purchase.isAcknowledged()) {
            return;
        }

        this.activity.glSurfaceView.post(
            new ConsumeTask(
                this,
                purchase,
                n
            )
        );
    }

    /**
     * Runs the runnable at once when the client state is 2. Otherwise it queues the runnable and,
     * only when the state is 0, starts binding to the billing service.
     */
    public final void runWhenConnected(final Runnable runnable) {
        final int state = this.billingClient.i;
        if (state == 2) {
            // Runs synchronously on the caller's thread.
            runnable.run();
        } else {
            // The runnable is queued before any connection attempt so that a successful setup will
            // run it. Calls made while the state is neither 0 nor 2 only add to the queue.
            this.pendingTasks.addLast(runnable);

            if (state == 0) {
                if (billingClient.s()) {
                    zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
                    billingClient.A(d0_2.b(6));
                    onBillingSetupFinished(f0_2.i);
                } else if (billingClient.i == 1) {
                    zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                    final k_2 result = f0_2.d;
                    billingClient.z(d0_2.a(37, 6, result));
                    onBillingSetupFinished(result);
                } else if (billingClient.i == 3) {
                    zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    final k_2 result = f0_2.j;
                    billingClient.z(d0_2.a(38, 6, result));
                    onBillingSetupFinished(result);
                } else {
                    // Setting state 1 first means later calls during binding just queue their work
                    // instead of binding again.
                    billingClient.i = 1;
                    zzb.zzj("BillingClient", "Starting in-app billing setup.");
                    billingClient.p = new c0_2(billingClient, this);
                    final Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Asks the package manager which services answer the billing bind intent. Only
                    // the first match is used.
                    final List<ResolveInfo> queryIntentServices = billingClient.m.getPackageManager().queryIntentServices(intent, 0);
                    // Code reported with the failed setup; stays 1 when the resolved service has no info
                    int errorCode = 1;
                    if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                        final ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            final String packageName = serviceInfo.packageName;
                            final String name = serviceInfo.name;
                            if ("com.android.vending".equals(packageName) && name != null) {
                                final ComponentName componentName = new ComponentName(packageName, name);
                                final Intent intent2 = new Intent(intent);
                                intent2.setComponent(componentName);
                                intent2.putExtra("playBillingLibraryVersion", billingClient.j);
                                // A successful bind returns right away. The queued tasks stay in
                                // pendingTasks until a later onBillingSetupFinished reports code
                                // 0.
                                if (billingClient.m.bindService(intent2, billingClient.p, 1)) {
                                    zzb.zzj("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                                // Code 39 is reported when the Play Store service was found but
                                // bindService refused it.
                                errorCode = 39;
                            } else {
                                zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                                // Code 40 is reported when the resolved service is not from
                                // com.android.vending or has no class name.
                                errorCode = 40;
                            }
                        }
                    } else {
                        // Code 41 is reported when no service resolves the intent at all.
                        errorCode = 41;
                    }
                    // Resetting the state to 0 lets the next runWhenConnected call try binding
                    // again. Tasks already queued are kept unless the reported result has code 0.
                    billingClient.i = 0;
                    zzb.zzj("BillingClient", "Billing service unavailable on device.");
                    final k_2 result = f0_2.c;
                    billingClient.z(d0_2.a(errorCode, 6, result));
                    this.onBillingSetupFinished(result);
                }
            }
        }
    }

    /**
     * Builds one product entry per SKU, all of the same type, then defers the query through
     * runWhenConnected. The listener receives the results.
     */
    public final void querySkuDetailsAsync(final int type, final ArrayList<String> list, final m5.q_2 listener) {
        // An empty list answers the listener at once with code 0 and no products, without touching
        // the connection.
        if (list.isEmpty()) {
            final k_2 result = new k_2();
            result.a = 0;
            result.b = "";
            listener.c(result, new ArrayList<>());
            return;
        }
        final ArrayList<w_2> products = new ArrayList<w_2>(list.size());
        for (final String s : list) {
            final v_2 productBuilder = new v_2();
            productBuilder.a = s;
            productBuilder.b = Billing.productTypes[type];
            if ("first_party".equals(productBuilder.b)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            }
            if (productBuilder.a == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            if (productBuilder.b == null) {
                throw new IllegalArgumentException("Product type must be provided.");
            }
            products.add(new w_2(productBuilder));
        }
        final h4.w_2 paramsBuilder = new h4.w_2(null);
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Collects distinct product types, skipping play_pass_subs. All entries here share
        // productTypes[type], so the set holds at most one type.
        final HashSet set = new HashSet();
        for (final w_2 product : products) {
            if (!"play_pass_subs".equals(product.b)) {
                set.add(product.b);
            }
        }
        if (set.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.c = zzai.zzj(products);
        final x_2 params = new x_2(paramsBuilder);
        // Going through runWhenConnected makes the query wait for a working connection.
        this.runWhenConnected(
            new BillingTask(this,params,listener,7)
        );
    }

    /**
     * Returns the first product id, widened with parts of the account identifier. For example,
     * product "gold" with field b "x/y/z" gives "gold.y.z". A purchase with no products gives
     * null.
     */
    public String getPurchaseSku(final Object o) {
        final Purchase purchase = (Purchase)o;
        final List<String> products = purchase.getProducts();
        if (products == null || products.isEmpty()) {
            return null;
        }
        String s = products.get(0);
        // Ids ending in ".default.0" are returned unchanged, and the account identifier is never
        // read for them.
        if (s.endsWith(".default.0")) {
            return s;
        }
        final m5.a_2 accountIdentifiers = purchase.getAccountIdentifiers();
        if (accountIdentifiers != null) {
            final String b = accountIdentifiers.b;
            if (b != null) {
                final String[] splitAccountId = splitAccountId(b);
                // Only a string that matches accountIdPattern gives a non-null middle part.
                // Otherwise the bare product id is returned.
                if (splitAccountId[1] != null) {
                    final StringBuilder r = new StringBuilder(s).append(".");
                    r.append(splitAccountId[1]);
                    r.append(".");
                    final String s2 = splitAccountId[2];
                    if (s2 == null) {
                        s = "default";
                    } else {
                        s = s2;
                    }
                    r.append(s);
                    s = r.toString();
                    return s;
                }
            }
        }
        return s;
    }

    /**
     * The type indexes productTypes, and -1 means that no type was requested.
     */
    public final void queryPurchaseHistoryAsync(final int type, final t_2 listener) {
        // Answers at once with code 0 and an empty list, without calling the billing client.
        if (type == -1) {
            final k_2 result = new k_2();
            result.a = 0;
            result.b = "";
            listener.c(result, new ArrayList<>());
            return;
        }
        final m5.b_2 paramsBuilder = new m5.b_2(4, 0);
        paramsBuilder.b = Billing.productTypes[type];
        if (paramsBuilder.b == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        final m5.b_2 params = new m5.b_2(paramsBuilder);
        // Calls the client directly rather than through runWhenConnected, so this request is not
        // queued while disconnected.
        this.billingClient.t(params, listener);
    }

    @Override
    public void onBillingServiceDisconnected() {}

    @Override
    public void onBillingSetupFinished(final k_2 result) {
        // Only code 0 empties the queue. Tasks run in insertion order on the callback's thread,
        // and after a failure they stay queued for the next successful setup.
        if (result.a == 0) {
            Runnable r;
            while ((r = this.pendingTasks.pollFirst()) != null) {
                r.run();
            }
        }
    }

    @Override
    public void onPurchasesUpdated(final k_2 ll, final List<Purchase> list) {
        final int responseCode = ll.a;
        // A null list ends here, and nothing is forwarded to the native side.
        if (list == null) {
            return;
        }

        // Drop every purchase whose signature does not match the Play public key
        final ListIterator<Purchase> iterator = list.listIterator();
        while (iterator.hasNext()) {
            final Purchase purchase = iterator.next();
            // The key is decoded from a Base64 X.509 string resource as RSA. A missing algorithm
            // or an invalid key spec is rethrown unchecked.
            if (this.publicKey == null) {
                final String encodedKey = this.activity.getString(R.string.gplay_pubkey);
                try {
                    final byte[] keyBytes = Base64.decode(encodedKey, 0);
                    this.publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                } catch (InvalidKeySpecException e) {
                    throw new RuntimeException(e);
                }
            }
            final PublicKey key = this.publicKey;
            final String originalJson = purchase.getOriginalJson();
            final String signature = purchase.getSignature();
            boolean verified = false;
            byte[] signatureBytes = null;
            try {
                signatureBytes = Base64.decode(signature, 0);
            } catch (IllegalArgumentException e) {
                // a malformed signature leaves the purchase unverified
            }
            if (signatureBytes != null) {
                try {
                    final Signature verifier = Signature.getInstance("SHA1withRSA");
                    verifier.initVerify(key);
                    // getBytes() uses the platform default charset to encode the JSON before
                    // verification.
                    verifier.update(originalJson.getBytes());
                    verified = verifier.verify(signatureBytes);
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                } catch (InvalidKeyException | SignatureException e) {
                    // Key or signature errors count as a failed check rather than propagating.
                    verified = false;
                }
            }
            if (!verified) {
                // Removal edits the caller's list in place, so only verified purchases remain in
                // it.
                iterator.remove();
            }
        }

        for (final Purchase purchase : list) {
            purchase.getPurchaseToken();
            final m5.a_2 accountIdentifiers = purchase.getAccountIdentifiers();
            if (accountIdentifiers != null) {
                splitAccountId(accountIdentifiers.b).toString();
            }
            for (final String s2 : purchase.getProducts()) {
            }
        }

        // Uses queueEvent rather than post, unlike the other entry points. Task code 6 carries the
        // original result and the filtered list.
        this.activity.glSurfaceView.queueEvent(
            new BillingTask(
                this,
                ll,list,
                6
            )
        );
    }

    /**
     * The parallel arrays of types and SKUs are passed with productSet to PricingQueryTask without
     * checks.
     */
    public void query(final int[] types, final String[] skus, final long productSet) {
        this.activity.glSurfaceView.post(
            new PricingQueryTask(
                this,
                skus,
                types,
                productSet
            )
        );
    }

    /**
     * The history flag goes to PurchasesQueryTask together with the product type.
     */
    public void queryPurchases(final int type, final boolean history) {
        this.activity.glSurfaceView.post(
            new PurchasesQueryTask(
                this,
                type,
                history
            )
        );
    }

    /**
     * productSet is carried through so the reply can be matched in notifySubsSupport.
     */
    public void querySubsSupport(final long productSet) {
        this.activity.glSurfaceView.post(
            new SubsSupportTask(productSet,this)
        );
    }

    /**
     * Implemented in native code. The static notify helpers are the only callers in this class.
     */
    private native void onConsumeResponse(final int status, final long productSet);

    private native void onProductPricings(final long productSet, final int status, final Pricing[] pricings);

    private native void onPurchases(final int responseCode, final Purchase[] purchases, final boolean history);

    private native void onSubsSupport(final long productSet, final int status, final boolean supported);
    
    /**
     * A non-static inner class, so each instance also keeps a reference to its enclosing Billing.
     * It holds one priced product: its SKU, its amount and label, and the product and offer
     * details it came from.
     */
    public class Pricing {
        public final String sku;
        public final long amount;
        public final String label;
        public final p_2 productDetails;
        public final o_2 offerDetails;

        public Pricing(
                final String sku, final long amount, final String label,
            final p_2 productDetails, final o_2 offerDetails
        ) {
            this.sku = sku;
            this.amount = amount;
            this.label = label;
            this.productDetails = productDetails;
            this.offerDetails = offerDetails;
        }

        public long getAmount() {
            return this.amount;
        }

        public String getLabel() {
            return this.label;
        }

        public String getSku() {
            return this.sku;
        }
    }
}
