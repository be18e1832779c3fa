// Stand-in for the Android host's launcher: starts MainActivity under Robolectric and prints what
// came up. Run it with: mvn -B -q test -Dtest=Launcher
package com.valdaren.android.cards.common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("activity:    " + activity.getClass().getName());
        System.out.println("GL view:     " + activity.glSurfaceView.getClass().getName() + " (attached: " + activity.glSurfaceView.isAttachedToWindow() + ")");
        System.out.println("billing:     " + activity.billing.getClass().getName() + " (store connection state " + activity.billing.billingClient.i + ")");
    }
}
