/*
 * Application entry point that only defers startup to the base application class.
 */
package com.valdaren.android.cards.common;

import base.BaseApplication;

public class App extends BaseApplication
{
    public static final int defaultFlags = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
