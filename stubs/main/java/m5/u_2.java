// Stand-in for the billing library's BillingClientStateListener.
package m5;

public interface u_2 {
    void onBillingSetupFinished(k_2 result);

    void onBillingServiceDisconnected();
}
