/*
 * Holds one static p_2 built from BaseCache.baseLambda, created once at class initialization.
 */
package ui.detail;

import app.map.p_2;

public abstract class SecondaryCacheHolder {
    public static final p_2 secondaryCache = new p_2(BaseCache.baseLambda, 1171099017, false);
}
