/*
 * Holds one shared composable lambda, built once at class load by wrapping ContextListener in
 * b1.p_2 with a fixed integer key.
 */
package app.pellavia.mobile.ui.modalsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetHeaderComposables {
    public static final SheetHeaderComposables INSTANCE = new SheetHeaderComposables();
    public static Function2<t0.p_2, Integer, Unit> lambda_1 = new b1.p_2(ContextListener.INSTANCE, 612930565, false);

    public final Function2<t0.p_2, Integer, Unit> getLambda_1$app_prodRelease() {
        return lambda_1;
    }
}
