/*
 * Wraps SelectTitleLambda.Companion.getDUBBERS() once, at class load, in a shared static
 * ComposableLambda with a fixed integer and false.
 */
package app.ui.lambda2;

import app.map.ComposableLambda;

public abstract class LambdaCache {

    public static final ComposableLambda lambda;

    static {

        SelectTitleLambda composable = SelectTitleLambda.Companion.getDUBBERS();

        lambda = new ComposableLambda(composable, -653698283, false);
    }

}
