/*
 * Holds three shared composable lambdas, each created once at class load through
 * com.bumptech.glide.d_2.N from a singleton content object and its own integer key. The first two
 * take a c0.z_2 receiver plus t0.p_2 and an Integer. The third takes only t0.p_2 and Integer.
 */
package app.pellavia.mobile.ui.modalsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModalSheetComposables {
    public static final ModalSheetComposables INSTANCE = new ModalSheetComposables();
    public static Function3<c0.z_2, t0.p_2, Integer, Unit> lambda_1 = com.bumptech.glide.d_2.N(ModalSheetFillContentB.INSTANCE, 918961005, false);
    public static Function3<c0.z_2, t0.p_2, Integer, Unit> lambda_2 = com.bumptech.glide.d_2.N(ModalSheetFillContentC.INSTANCE, 2145149642, false);
    public static Function2<t0.p_2, Integer, Unit> lambda_3 = com.bumptech.glide.d_2.N(ModalSheetContentLambda.INSTANCE, -573725266, false);

    public final Function3<c0.z_2, t0.p_2, Integer, Unit> getLambda_1$app_prodRelease() {
        return lambda_1;
    }

    public final Function3<c0.z_2, t0.p_2, Integer, Unit> getLambda_2$app_prodRelease() {
        return lambda_2;
    }

    public final Function2<t0.p_2, Integer, Unit> getLambda_3$app_prodRelease() {
        return lambda_3;
    }
}
