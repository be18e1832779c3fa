// Stand-in for the billing library's service connection to the store.
package m5;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class c0_2 implements ServiceConnection {
    private final d_2 client;
    private final u_2 listener;

    public c0_2(final d_2 client, final u_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        client.i = 2;
        listener.onBillingSetupFinished(f0_2.i);
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        client.i = 0;
        listener.onBillingServiceDisconnected();
    }
}
