/*
 * Builds two static ComposableLambda objects once, at class load: one around
 * SelectTitleLambda.SEASON and one around AppBarSlotLambda.slotD, each with its own fixed integer.
 */
package app.ui.lambda2;

import app.map.ComposableLambda;

public abstract class LambdaCachePair {

    static {

        SelectTitleLambda composableA = SelectTitleLambda.SEASON;


        lambdaA = new ComposableLambda(composableA, 63787087, false);


        AppBarSlotLambda composableB = AppBarSlotLambda.slotD;


        lambdaB = new ComposableLambda(composableB, -1865138556, false);
    }

    /**
     * Declared after the static block; simple assignment there is allowed, whereas a read before
     * this line would be an illegal forward reference.
     */
    public static final ComposableLambda lambdaA;
    public static final ComposableLambda lambdaB;

}
