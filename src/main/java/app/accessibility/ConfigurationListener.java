/*
 * Forwards configuration and memory callbacks to a cache and keeps its own copy of the last
 * configuration it saw.
 */
package app.accessibility;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import cache.CacheStore;

public final class ConfigurationListener implements ComponentCallbacks2 {
    public final Configuration configuration;
    public final CacheStore callbacks;

    public ConfigurationListener(Configuration configuration, CacheStore cacheStore) {
        this.configuration = configuration;
        this.callbacks = cacheStore;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Configuration configuration2 = this.configuration;
        // updateFrom merges the new values into the copy and returns a bit mask of the fields that
        // changed, which the cache receives.
        int updateFrom = configuration2.updateFrom(configuration);
        this.callbacks.onConfigurationChange(updateFrom);
        // setTo then makes the copy match the new configuration exactly, including fields that
        // updateFrom leaves alone when their incoming value is undefined.
        configuration2.setTo(configuration);
    }

    @Override
    public final void onLowMemory() {
        this.callbacks.clear();
    }

    @Override
    public final void onTrimMemory(int i) {
        // Every trim level clears the cache, the same as low memory.
        this.callbacks.clear();
    }
}
