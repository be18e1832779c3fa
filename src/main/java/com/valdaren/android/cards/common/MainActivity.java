/*
 * onCreate makes a GLSurfaceView drawn by NativeRenderer and sets it as the whole content view,
 * then creates Billing. It also stores the activity in the static instance field, which
 * AppStartTest reads back.
 */
package com.valdaren.android.cards.common;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * Shows the game's GL view and makes the Billing that the game's native side calls into.
 */
public class MainActivity extends Activity
{
    /**
     * Each onCreate overwrites this field with the activity that was just created.
     */
    public static MainActivity instance;

    public GLSurfaceView glSurfaceView;
    public Billing billing;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        glSurfaceView = new GLSurfaceView(this);
        glSurfaceView.setRenderer(new NativeRenderer());
        setContentView(glSurfaceView);
        billing = new Billing();
    }
}
