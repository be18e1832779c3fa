/*
 * Robolectric tests of Billing against a registered store service and a billing client whose
 * catalogue, purchases and feature answer the tests set directly. Native callbacks land in the
 * static ShadowBilling.calls as lists of a method name followed by its arguments. Because some
 * arrive from the GL thread, awaitCalls polls for them. connectStore installs the store, starts a
 * connection and idles the main looper, so later requests run straight away.
 */
package com.valdaren.android.cards.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.util.Base64;

import com.android.billingclient.api.Purchase;

import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import m5.f0_2;
import m5.o_2;
import m5.p_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * The action the store service is resolved by. Declaring it unbindable makes binding fail with
     * reason 39.
     */
    private static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    private Billing billing;

    @Before
    public void setUp() {
        // calls is static, so earlier tests' callbacks would leak into this one if it were not
        // emptied here.
        ShadowBilling.calls.clear();
        billing = Robolectric.buildActivity(MainActivity.class).setup().get().billing;
    }

    /** Registers a billing service the way a device with the store has it. */
    private static void installStore(final String packageName, final String name) {
        final ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = packageName;
        info.serviceInfo.name = name;
        // Registered for the BIND action restricted to the store package. Without this entry, a
        // connect attempt logs reason 41 and binds nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(BIND).setPackage("com.android.vending"), info);
    }

    private void connectStore() {
        installStore("com.android.vending", "com.android.vending.billing.InAppBillingService");
        // The empty task only triggers a connection. Idling then delivers the service connection.
        billing.runWhenConnected(() -> { });
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The native side's calls, once the GL thread has delivered the expected count. */
    private static List<List<Object>> awaitCalls(final int count) throws InterruptedException {
        idle();
        // Polls up to 500 times at 10 ms, about five seconds, and then returns whatever has
        // arrived. A shortfall therefore fails an assertion instead of hanging the test.
        for (int i = 0; i < 500 && ShadowBilling.calls.size() < count; i++) {
            Thread.sleep(10);
        }
        return ShadowBilling.calls;
    }

    private static Purchase purchase(final int state, final boolean acknowledged, final String accountId) throws Exception {
        return new Purchase("{\"productId\":\"coins\",\"purchaseToken\":\"token-1\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + acknowledged
                + (accountId == null ? "" : ",\"obfuscatedAccountId\":\"" + accountId + "\"") + "}", "");
    }

    private static String failureReason() {
        final String message = ShadowLog.getLogsForTag("BillingClient").get(ShadowLog.getLogsForTag("BillingClient").size() - 1).msg;
        // Keeps the digits between "reason " and the next comma in the most recent BillingClient
        // log line.
        return message.replaceAll(".*reason (\\d+),.*", "$1");
    }

    @Test
    public void connectFailuresKeepTasksQueued() {
        final List<String> ran = new ArrayList<>();
        // With no store installed, the task stays queued and reason 41 is logged.
        billing.runWhenConnected(() -> ran.add("no store"));
        assertEquals("41", failureReason());
        assertEquals(0, billing.billingClient.i);

        // Code 40 (another package, no name) can't be had here: Robolectric's package manager gives
        // every resolved service the intent's package and a name.
        installStore("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(BIND);
        billing.runWhenConnected(() -> ran.add("bind refused"));
        assertEquals("39", failureReason());
        assertEquals(Collections.emptyList(), ran);
        // Neither task ran, but both are still queued, so a later successful connect runs them, as
        // the next test shows.
        assertEquals(2, billing.pendingTasks.size());
        assertEquals(0, billing.billingClient.i);
    }

    @Test
    public void connectBindsOnceAndDrainsTheQueue() {
        final List<String> ran = new ArrayList<>();
        installStore("com.android.vending", "com.android.vending.billing.InAppBillingService");
        billing.runWhenConnected(() -> ran.add("first"));
        // i becomes 1 on the first request and reaches 2 only after the looper idles. A request in
        // between opens no second service connection.
        assertEquals(1, billing.billingClient.i);
        billing.runWhenConnected(() -> ran.add("while connecting"));
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        idle();
        assertEquals(2, billing.billingClient.i);
        billing.runWhenConnected(() -> ran.add("connected"));
        // Queued tasks run in submission order. A task submitted after connecting runs
        // immediately, with no idle needed.
        assertEquals(Arrays.asList("first", "while connecting", "connected"), ran);
        assertTrue(billing.pendingTasks.isEmpty());
    }

    @Test
    public void queryGivesEveryPricingOfBothTypes() throws Exception {
        connectStore();
        billing.billingClient.catalogue.add(new p_2("coins", "inapp", Arrays.asList(new o_2(990000, "0.99 EUR"))));
        billing.billingClient.catalogue.add(new p_2("vip", "subs", Arrays.asList(new o_2(4990000, "4.99 EUR"))));
        // types runs parallel to skus. Both in-app skus strip to coins, so one coins product
        // prices both of them, while vip is asked for as a subscription. 7L returns as the
        // callback's productSet.
        billing.query(new int[] { 0, 1, 0 }, new String[] { "coins.gold.blue", "vip", "coins" }, 7L);
        final List<Object> call = awaitCalls(1).get(0);
        assertEquals(Arrays.asList("onProductPricings", 7L, 0), call.subList(0, 3));
        final List<String> pricings = new ArrayList<>();
        for (final Object o : (List<?>) call.get(3)) {
            final Billing.Pricing pricing = (Billing.Pricing) o;
            pricings.add(pricing.getSku() + " " + pricing.getAmount() + " " + pricing.getLabel());
        }
        // In-app pricings come first, in sku order, followed by the subscription.
        assertEquals(Arrays.asList("coins.gold.blue 990000 0.99 EUR", "coins 990000 0.99 EUR", "vip 4990000 4.99 EUR"), pricings);
    }

    @Test
    public void queryWithoutSkusAnswersAtOnceAndCodesCollapse() throws Exception {
        // query only posts its task, and the task runs when awaitCalls idles the looper. So the 8L
        // answer, code 0 with no pricings, lands after the two direct 9L calls.
        billing.query(new int[0], new String[0], 8L);
        // Passed straight in, raw code 3 is reported as 1 and raw code 6 as 2.
        Billing.notifyProductPricings(billing, 9L, 3, new ArrayList<>());
        Billing.notifyProductPricings(billing, 9L, 6, new ArrayList<>());
        assertEquals(Arrays.asList(
                Arrays.asList("onProductPricings", 9L, 1, Collections.emptyList()),
                Arrays.asList("onProductPricings", 9L, 2, Collections.emptyList()),
                Arrays.asList("onProductPricings", 8L, 0, Collections.emptyList())), awaitCalls(3));
    }

    @Test
    public void buyEndsUnpaid() throws Exception {
        connectStore();
        final o_2 offer = new o_2(990000, "0.99 EUR");
        // The flow ends without payment. That arrives as onPurchases with code 1, no purchases and
        // the history flag false.
        billing.buy(billing.new Pricing("coins", 990000, "0.99 EUR", new p_2("coins", "inapp", Arrays.asList(offer)), offer), "x/gold/blue");
        assertEquals(Arrays.asList(Arrays.asList("onPurchases", 1, Collections.emptyList(), false)), awaitCalls(1));
    }

    @Test
    public void purchaseUpdatesDropWhatTheStoreKeyDoesNotSign() throws Exception {
        // unsigned carries no signature text, ownKey is signed by a freshly generated RSA key, and
        // malformed's signature is not Base64.
        final Purchase unsigned = purchase(0, false, null);
        final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        final Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(generator.generateKeyPair().getPrivate());
        signer.update(unsigned.getOriginalJson().getBytes());
        final Purchase ownKey = new Purchase(unsigned.getOriginalJson(), Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
        final Purchase malformed = new Purchase(unsigned.getOriginalJson(), "not base64 %%");

        // Neither the null list nor the three purchases lead to a reported purchase. The only call
        // expected is code 0 with an empty list.
        billing.onPurchasesUpdated(f0_2.i, null);
        billing.onPurchasesUpdated(f0_2.i, new ArrayList<>(Arrays.asList(ownKey, malformed, unsigned)));
        assertEquals(Arrays.asList(Arrays.asList("onPurchases", 0, Collections.emptyList(), false)), awaitCalls(1));
    }

    @Test
    public void consumeOnlyPurchasedUnacknowledged() throws Exception {
        connectStore();
        billing.billingClient.addPurchase("inapp", purchase(0, false, null));
        // Of the four consumes, only the two with state 0 and acknowledged false report. The
        // acknowledged purchase and the state 4 purchase produce no callback at all.
        billing.consume(purchase(0, true, null), 5L);
        billing.consume(purchase(4, false, null), 5L);
        billing.consume(purchase(0, false, null), 5L);
        // The same token is sent a second time. Under 5L the store answered 0, and this repeat
        // answers 1.
        billing.consume(purchase(0, false, null), 6L);
        assertEquals(Arrays.asList(Arrays.asList("onConsumeResponse", 0, 5L), Arrays.asList("onConsumeResponse", 1, 6L)), awaitCalls(2));
    }

    @Test
    public void acknowledgeOnlyPurchasedUnacknowledged() throws Exception {
        connectStore();
        billing.billingClient.addPurchase("inapp", purchase(0, true, null));
        billing.acknowledge(purchase(0, true, null));
        billing.acknowledge(purchase(4, false, null));
        idle();
        // acknowledge gives no native callback, so the test idles and then inspects the client's
        // acknowledged set.
        assertTrue(billing.billingClient.acknowledged.isEmpty());
        billing.acknowledge(purchase(0, false, null));
        idle();
        assertEquals(Collections.singleton("token-1"), billing.billingClient.acknowledged);
    }

    @Test
    public void ownedPurchasesAndHistory() throws Exception {
        connectStore();
        final Purchase owned = purchase(0, true, null);
        billing.billingClient.addPurchase("inapp", owned);
        billing.queryPurchases(0, false);
        idle();
        billing.queryPurchases(0, true);
        idle();
        // -1 is not a valid product type, yet the history route still answers with code 0 and an
        // empty list.
        billing.queryPurchases(-1, true);
        assertEquals(Arrays.asList(
                Arrays.asList("onPurchases", 0, Arrays.asList(owned), false),
                Arrays.asList("onPurchases", 0, Arrays.asList(owned), true),
                Arrays.asList("onPurchases", 0, Collections.emptyList(), true)), awaitCalls(3));
    }

    @Test
    public void subscriptionSupportMapsTheStoreAnswer() throws Exception {
        connectStore();
        billing.querySubsSupport(3L);
        idle();
        // Changing the client's answer between the two requests gives supported true, then false,
        // both with code 0.
        billing.billingClient.subscriptionsSupported = false;
        billing.querySubsSupport(4L);
        idle();
        // Direct calls show how other results map: f0_2.c gives code 1 and f0_2.j gives code 2,
        // both with supported false.
        Billing.notifySubsSupport(billing, f0_2.c, 5L);
        Billing.notifySubsSupport(billing, f0_2.j, 6L);
        assertEquals(Arrays.asList(
                Arrays.asList("onSubsSupport", 3L, 0, true),
                Arrays.asList("onSubsSupport", 4L, 0, false),
                Arrays.asList("onSubsSupport", 5L, 1, false),
                Arrays.asList("onSubsSupport", 6L, 2, false)), awaitCalls(4));
    }

    @Test
    public void purchaseSkuAddsTheAccountIdSuffix() throws Exception {
        // The second and third parts of the account id become dot suffixes: x/gold/blue turns
        // coins into coins.gold.blue. With x/gold or no account id at all, the sku stays coins.
        assertEquals("coins.gold.blue", billing.getPurchaseSku(purchase(0, true, "x/gold/blue")));
        assertEquals("coins", billing.getPurchaseSku(purchase(0, true, "x/gold")));
        assertEquals("coins", billing.getPurchaseSku(purchase(0, true, null)));
        // A productId of coins.default.0 stays unchanged, even with the x/gold/blue account id.
        assertEquals("coins.default.0", billing.getPurchaseSku(
                new Purchase("{\"productId\":\"coins.default.0\",\"obfuscatedAccountId\":\"x/gold/blue\"}", "")));
        // Only the first two slashes split the id, so a/b/c/d gives a, b and c/d. An id with fewer
        // than three parts gives an array of three nulls.
        assertArrayEquals(new String[] { "a", "b", "c/d" }, Billing.splitAccountId("a/b/c/d"));
        assertArrayEquals(new String[3], Billing.splitAccountId("a/b"));
    }
}
