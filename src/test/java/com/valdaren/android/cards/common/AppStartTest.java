/*
 * Launches MainActivity through Robolectric's create, start and resume. It then checks that the
 * application is an App, that the static instance is this activity and that the GL view is the
 * first child of the content frame. It also checks that Billing refers back to the activity and
 * that billingClient.i is still 0, because nothing has asked for a connection yet.
 */
package com.valdaren.android.cards.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launchShowsTheGlViewAndMakesBilling() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(activity, MainActivity.instance);
        assertSame(activity.glSurfaceView, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(activity, activity.billing.activity);
        assertEquals(0, activity.billing.billingClient.i);
    }
}
