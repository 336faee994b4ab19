/*
 * Chooses the connection implementation by platform version: e_2 on API 26 and up, d_2 on 23 to
 * 25, c_2 below that, stored as c_2.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import home.HomeCallback;

public final class k_2 {

    /**
     * Read once at class load: whether debug-level (3) logging is enabled for the
     * "MediaBrowserCompat" tag.
     */
    public static final boolean b = Log.isLoggable("MediaBrowserCompat", 3);

    public final c_2 a;

    public k_2(Context context, ComponentName serviceComponent, HomeCallback callback) {


        if ((Build.VERSION.SDK_INT) >= 26) {
            this.a = new e_2(context, serviceComponent, callback);
        } else if ((Build.VERSION.SDK_INT) >= 23) {
            this.a = new d_2(context, serviceComponent, callback);
        } else {
            this.a = new c_2(context, serviceComponent, callback);
        }

    }
}
