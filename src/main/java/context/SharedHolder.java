/*
 * At class load, creates one LazySerializer from KoinAndroid with ContextListener. It is shared
 * through a static field and a getter.
 */
package context;

import lazy.LazySerializer;

import common.KoinAndroid;

public abstract class SharedHolder {

    static {
        shared = KoinAndroid.create(ContextListener.INSTANCE);
    }

    public static final LazySerializer shared;

    public static final LazySerializer getShared() {
        return shared;
    }
}
