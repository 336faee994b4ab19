/*
 * Creates one LazySerializer at class load from ClickIntent.instance through
 * KoinAndroid.lazySerializer, and exposes it through getScope.
 */
package app.scopes;

import injection.KoinAndroid;
import serialization.LazySerializer;

public abstract class AppScopes {

    public static final LazySerializer scope = KoinAndroid.lazySerializer(ClickIntent.instance);

    public static final LazySerializer getScope() {
        return scope;
    }

}
