/*
 * Holds one shared composable lambda, built once at class load by wrapping
 * CatalogSearchHeaderPreviewLambda in b1.p_2 with a fixed integer key.
 */
package app.pellavia.mobile.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonComposables {
    public static final ButtonComposables INSTANCE = new ButtonComposables();
    public static Function2<t0.p_2, Integer, Unit> lambda_1 = new b1.p_2(CatalogSearchHeaderPreviewLambda.INSTANCE, 843376689, false);

    public final Function2<t0.p_2, Integer, Unit> getLambda_1$app_prodRelease() {
        return lambda_1;
    }
}
