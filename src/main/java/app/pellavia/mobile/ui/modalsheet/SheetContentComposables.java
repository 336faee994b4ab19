/*
 * Holds one shared composable lambda with a c0.z_2 receiver, built at class load by wrapping
 * ModalSheetFillContent in b1.p_2 with a fixed key.
 */
package app.pellavia.mobile.ui.modalsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SheetContentComposables {
    public static final SheetContentComposables INSTANCE = new SheetContentComposables();
    public static Function3<c0.z_2, t0.p_2, Integer, Unit> lambda_1 = new b1.p_2(ModalSheetFillContent.INSTANCE, 368614225, false);

    public final Function3<c0.z_2, t0.p_2, Integer, Unit> getLambda_1$app_prodRelease() {
        return lambda_1;
    }
}
