// Stand-in for the billing library's logger.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    /** Verbose line. */
    public static void zzj(final String tag, final String message) {
        Log.v(tag, message);
    }

    /** Warning line. */
    public static void zzk(final String tag, final String message) {
        Log.w(tag, message);
    }
}
