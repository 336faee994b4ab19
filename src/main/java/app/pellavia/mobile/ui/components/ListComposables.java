/*
 * Holds one shared composable lambda, created once at class load by wrapping
 * ContentDetailSerializer in b1.p_2 with a fixed integer key.
 */
package app.pellavia.mobile.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListComposables {
    public static final ListComposables INSTANCE = new ListComposables();
    public static Function2<t0.p_2, Integer, Unit> lambda_1 = new b1.p_2(ContentDetailSerializer.INSTANCE, -2076729811, false);

    public final Function2<t0.p_2, Integer, Unit> getLambda_1$app_prodRelease() {
        return lambda_1;
    }
}
