/*
 * Holds one shared composable lambda, created at class load by wrapping ContentDetail in b1.p_2
 * under a fixed integer key.
 */
package app.pellavia.mobile.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardComposables {
    public static final CardComposables INSTANCE = new CardComposables();
    public static Function2<t0.p_2, Integer, Unit> lambda_1 = new b1.p_2(ContentDetail.INSTANCE, -1342543703, false);

    public final Function2<t0.p_2, Integer, Unit> getLambda_1$app_prodRelease() {
        return lambda_1;
    }
}
