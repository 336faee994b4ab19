/*
 * Builds two static ComposableLambda objects once, at class load: one around
 * SelectTitleLambda.SERIES and one around AppBarSlotLambda.slotB, each with its own fixed integer.
 */
package app.ui.lambda2;

import app.map.ComposableLambda;

public abstract class LambdaCacheGroup {

    static {

        SelectTitleLambda composableA = SelectTitleLambda.SERIES;


        lambdaA = new ComposableLambda(composableA, 962742479, false);


        AppBarSlotLambda composableB = AppBarSlotLambda.slotB;


        lambdaB = new ComposableLambda(composableB, -1293634950, false);
    }

    /**
     * Declared after the static block; assigning them there is legal, because Java forbids only
     * reading a field before its declaration.
     */
    public static final ComposableLambda lambdaA;
    public static final ComposableLambda lambdaB;

}
