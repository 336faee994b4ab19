/*
 * Holds one static wu.a value, built at class load from StateDefaults.defaultValue.
 */
package app.state2;

import bn.s1_2;

public abstract class CacheHolder {
    public static final wu.a cache = s1_2.V0(StateDefaults.defaultValue);

    public static final wu.a getCache() {
        return cache;
    }
}
