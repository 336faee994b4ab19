/*
 * Wraps AppBarSlotLambda.slotC once, at class load, in one shared static ComposableLambda with a
 * fixed integer and false.
 */
package app.ui.lambda2;

import app.map.ComposableLambda;

public abstract class SingleLambdaCache {

    public static final ComposableLambda lambda;

    static {

        AppBarSlotLambda composable = AppBarSlotLambda.slotC;

        lambda = new ComposableLambda(composable, -155746206, false);
    }

}
