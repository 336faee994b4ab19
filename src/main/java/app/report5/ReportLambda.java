/*
 * Supplies composable content blocks for the report screen from one Lambda class, whose index
 * picks the block. Index 0 renders the R.string.msg_report title, 1 renders the message hint text,
 * 2 renders nothing, and any other index renders ReportSheetContent. The shared constants TITLE,
 * MESSAGE_HINT and EMPTY cover indexes 0 to 2. The two-argument invoke unboxes the composer and
 * the changed flags and forwards them to the typed invoke, where each branch first checks whether
 * it may return early before drawing.
 */
package app.report5;

import app.ui.theme.ThemeColors;

import combinator.m_2;

import i2.g0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.data.f0_2;
import app.data.h0_2;
import app.data.p7_2;
import app.data.q7_2;

import n2.d0_2;
import n2.s_2;

import compose.j3_2;

import t0.p_2;
import t0.t_2;
import t0.w3_2;

public final class ReportLambda extends Lambda implements Function2 {
    public static final ReportLambda TITLE = new ReportLambda(0);
    public static final ReportLambda MESSAGE_HINT = new ReportLambda(1);
    public static final ReportLambda EMPTY = new ReportLambda(2);
    // Selects which composable content this lambda renders.
    public final int index;

    static {
        new ReportLambda(3);
    }

    public ReportLambda(int i) {
        super(2);
        index = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Every case makes the same call; a second argument that is not a Number fails with
        // ClassCastException before any branch draws.
        switch (index) {
            case 0:
                invoke((p_2) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((p_2) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((p_2) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            default:
                invoke((p_2) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(p_2 composer, int changed) {
        switch (index) {
            case 0:
                {
                    // An early return needs changed masked with 0xb (bits 0, 1 and 3) to equal
                    // exactly 2, and Z() to be true; changed values of 2 or 6 pass the mask, while
                    // 3 or 10 do not, and then the title is drawn.
                    if ((changed & 0xb) == 2) {
                        t_2 composerImpl = (t_2) composer;
                        if (composerImpl.Z()) {
                            composerImpl.u0();
                            return;
                        }
                    }
                    String title = q8.d_2.v1(app.pellavia.mobile.R.string.msg_report, composer);
                    w3_2 typographyLocal = q7_2.b;
                    // The font family is read from the value that q7_2.b yields on this composer,
                    // through its c.a_2.f chain.
                    s_2 fontFamily = ((p7_2) ((t_2) composer).s(typographyLocal)).c.a_2.f;
                    j3_2.a(title, null, 0L, 0L, null, d0_2.w, fontFamily, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer,
                            196608, 3120, 120734);
                    return;
                }
            case 1:
                {
                    if ((changed & 0xb) == 2) {
                        t_2 composerImpl = (t_2) composer;
                        if (composerImpl.Z()) {
                            composerImpl.u0();
                            return;
                        }
                    }
                    String hint = q8.d_2.v1(app.pellavia.mobile.R.string.msg_report_message_hint, composer);
                    w3_2 typographyLocal = q7_2.b;
                    t_2 composerImpl = (t_2) composer;
                    g0_2 textStyle = ((p7_2) composerImpl.s(typographyLocal)).d;
                    // ThemeColors.hintColor derives the hint color from the composer's value for
                    // h0_2.a_2, so the color follows that value rather than being fixed.
                    long hintColor = ThemeColors.hintColor((f0_2) composerImpl.s(h0_2.a_2));
                    j3_2.a(hint, m_2.b, hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0,
                            65528);
                    return;
                }
            case 2:
                // Unlike the other cases, this one has no early return inside the check; it falls
                // through to the same return, so nothing is drawn either way.
                if ((changed & 0xb) == 2) {
                    t_2 composerImpl = (t_2) composer;
                    if (composerImpl.Z()) {
                        composerImpl.u0();
                    }
                }
                return;
            default:
                if ((changed & 0xb) == 2) {
                    t_2 composerImpl = (t_2) composer;
                    if (composerImpl.Z()) {
                        composerImpl.u0();
                        return;
                    }
                }
                // Any index above 2, or below 0, lands here and delegates the whole body to
                // ReportSheetContent.show.
                ReportSheetContent.show(ReportSheetContent.INSTANCE, composer, 8);
                return;
        }
    }
}
