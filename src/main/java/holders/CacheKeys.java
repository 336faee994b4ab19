/*
 * Builds two ComposableLambda constants at class load from ContentLambda.first and
 * ContentLambda.second, each with its own fixed key and a false flag.
 */
package holders;

import app.map.ComposableLambda;

public abstract class CacheKeys {
    public static final ComposableLambda firstKey;
    public static final ComposableLambda secondKey;

    static {
        ContentLambda first = ContentLambda.first;
        firstKey = new ComposableLambda(first, -2081125058, false);
        ContentLambda second = ContentLambda.second;
        secondKey = new ComposableLambda(second, -1936715363, false);
    }
}
