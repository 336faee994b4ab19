/*
 * Holds one static p_2 built from CacheRoot.root, created once when the class initializes.
 */
package ui.detail;

import app.map.p_2;

public abstract class PrimaryCacheHolder {
    public static final p_2 primaryCache = new p_2(CacheRoot.root, 1588241053, false);
}
