/*
 * Holds one shared composable lambda, built at class load by wrapping CollectSuspendLambda in
 * b1.p_2 together with a fixed integer key.
 */
package app.pellavia.mobile.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingComposables {
    public static final LoadingComposables INSTANCE = new LoadingComposables();
    public static Function2<t0.p_2, Integer, Unit> lambda_1 = new b1.p_2(CollectSuspendLambda.INSTANCE, -497486085, false);

    public final Function2<t0.p_2, Integer, Unit> getLambda_1$app_prodRelease() {
        return lambda_1;
    }
}
