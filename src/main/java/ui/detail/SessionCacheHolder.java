/*
 * Holds two static p_2 values, each built by one factory call and created once when the class
 * initializes.
 */
package ui.detail;

import app.map.p_2;

public abstract class SessionCacheHolder {
    public static final p_2 sessionCache = com.bumptech.glide.d_2.N(SettingsCache.settingsLambda, -40634368, false);
    public static final p_2 userCache = com.bumptech.glide.d_2.N(CacheRoot.cache, 269764452, false);
}
