/*
 * Composes the report screen body from padding, composer and changed flags. While the uiState
 * value reports isLoading, it shows only ProgressIndicator. Otherwise it builds an outer column
 * that carries the bottom padding and an inner column that carries the top padding and the scroll
 * behavior's value. Inside them it stacks the optional report target, the reason row, the
 * ScreenLambda block, the length warning, a fixed hint text and the send button. The reason row
 * launches ReportLaunchAction index 1 on the shared sheet state and scope, and the send button
 * calls retry on the view model.
 */
package app.report5;

import a2.n_2;

import app.r_2;

import app.components.UtilityUtils;
import app.loading.ProgressIndicator;
import app.reportapi.ReportTarget;
import app.reportapi.TicketReason;
import app.reporting.FunctionState;
import app.report.api.ReportViewModel;
import app.screens.ScreenLambda;
import app.ui.theme.ThemeColors;
import app.widgets.LengthWarningLambda;

import app.accessibility.k2_2;

import c0.a0_2;
import c0.d1_2;
import c0.j0_2;
import c0.y_2;

import combinator.m_2;

import i8.g0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import app.selection.g1_2;
import app.selection.i1_2;

import app.data.f0_2;
import app.data.h0_2;
import app.data.j3_2;
import app.data.p7_2;
import app.data.q7_2;

import compose.a1_2;
import compose.o3_2;

import t0.o1_2;
import t0.p_2;
import t0.t_2;
import t0.v2_2;
import t0.v3_2;
import t0.z1_2;

import app.transition.u_2;

import compose.layout.k0_2;

public final class ReportScreenContent extends Lambda implements Function3 {
    public final v3_2 uiState;
    public final o3_2 scrollBehavior;
    public final ReportViewModel viewModel;
    public final g1_2 requester;
    public final CoroutineScope scope;
    public final j3_2 sheetState;

    public ReportScreenContent(o1_2 uiState, a1_2 scrollBehavior, ReportViewModel viewModel, g1_2 requester,
            CoroutineScope scope, j3_2 sheetState) {
        super(3);
        this.uiState = uiState;
        this.scrollBehavior = scrollBehavior;
        this.viewModel = viewModel;
        this.requester = requester;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o4) {
        d1_2 padding = (d1_2) o;
        p_2 composer = (p_2) o1;
        int changed = ((Number) o4).intValue();
        t_2 skipComposer;
        // When bits 1 to 3 of changed are empty, the padding is probed with j(), which adds 4 if
        // true or 2 if false. Skipping then needs the result masked with 0x5b to equal 18 and Z()
        // to be true. For changed 16, a false probe gives 18 and may skip, while a true probe
        // gives 20, which masks to 16, so the body runs.
        if ((((changed & 0xe) == 0 ? changed | (((t_2) composer).j(padding) ? 4 : 2) : changed) & 0x5b) == 18
                && (skipComposer = (t_2) composer).Z()) {
            skipComposer.u0();
        } else {
            float topPadding = padding.c();
            float bottomPadding = padding.a();
            v3_2 uiState = this.uiState;
            // isLoading alone picks the branch; no other field of the state is read while loading.
            boolean loading = ((FunctionState) uiState.getValue()).isLoading;
            t_2 composerImpl = (t_2) composer;
            if (loading) {
                composerImpl.C0(763905695);
                ProgressIndicator.show(composerImpl, 0);
                composerImpl.C(false);
            } else {
                composerImpl.C0(763905740);
                m_2 companion = m_2.b;
                // Only bottomPadding reaches this outer modifier; topPadding goes to the inner
                // content modifier further down, so the two paddings are applied to different
                // columns.
                f1.p_2 columnModifier = androidx.compose.foundation.layout.e_2.k(companion, 0.0F, 0.0F, 0.0F, bottomPadding, 7);
                composerImpl.C0(-483455358);
                c0.c_2 arrangement = c0.j_2.c;
                f1.e_2 alignment = f1.a.m;
                k0_2 measurePolicy = y_2.a(arrangement, alignment, composerImpl);
                composerImpl.C0(-1323940314);
                int compoundKey = composerImpl.P;
                z1_2 localMap = composerImpl.v();
                n_2.g.getClass();
                a2.k0_2 nodeFactory = a2.m_2.b;
                b1.p_2 skippableContent = androidx.compose.ui.layout.a.d(columnModifier);
                // validApplier is computed once and checked again before the inner column; if a_2
                // is not a t0.e_2, g0_2.V() runs, and throw null raises a NullPointerException if
                // V() returns.
                boolean validApplier = composerImpl.a_2 instanceof t0.e_2;
                if (!validApplier) {
                    g0_2.V();
                    throw null;
                }
                composerImpl.F0();
                if (composerImpl.O) {
                    composerImpl.u(nodeFactory);
                } else {
                    composerImpl.S0();
                }
                a2.k_2 setMeasurePolicy = a2.m_2.f;
                com.bumptech.glide.d_2.c1(composerImpl, measurePolicy, setMeasurePolicy);
                a2.j_2 setLocalMap = a2.m_2.e;
                com.bumptech.glide.d_2.c1(composerImpl, localMap, setLocalMap);
                a2.j_2 setCompoundKey = a2.m_2.i;
                // The compound key is set only on the O path or when p0() differs from it, so an
                // unchanged key is not written again.
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.p0(), Integer.valueOf(compoundKey))) {
                    m.e_2.B(compoundKey, composerImpl, compoundKey, setCompoundKey);
                }
                u_2.n(0, skippableContent, new v2_2(composerImpl), composerImpl, 2058660585);
                a0_2 columnScope = a0_2.a;
                // The inner column's modifier gets topPadding, the nestedscroll call with
                // scrollBehavior.a(), and the 1.0F passed last to r_2.F within the outer column
                // scope.
                f1.p_2 contentModifier = r_2.F(columnScope,
                        qj.m_2.J(androidx.compose.foundation.a.x(androidx.compose.ui.input.nestedscroll.a.a(androidx.compose.foundation.layout.e_2.k(companion,
                        0.0F, topPadding, 0.0F, 0.0F, 13), scrollBehavior.a(), null), androidx.compose.foundation.a.v(composerImpl)), k2_2.a,
                        new j0_2(14)), 1.0F);
                // The inner column repeats the outer setup, reusing arrangement, alignment,
                // nodeFactory and the three setters captured above.
                composerImpl.C0(-483455358);
                k0_2 contentMeasurePolicy = y_2.a(arrangement, alignment, composerImpl);
                composerImpl.C0(-1323940314);
                int contentCompoundKey = composerImpl.P;
                z1_2 contentLocalMap = composerImpl.v();
                b1.p_2 contentSkippable = androidx.compose.ui.layout.a.d(contentModifier);
                if (!validApplier) {
                    g0_2.V();
                    throw null;
                }
                composerImpl.F0();
                if (composerImpl.O) {
                    composerImpl.u(nodeFactory);
                } else {
                    composerImpl.S0();
                }
                com.bumptech.glide.d_2.c1(composerImpl, contentMeasurePolicy, setMeasurePolicy);
                com.bumptech.glide.d_2.c1(composerImpl, contentLocalMap, setLocalMap);
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.p0(), Integer.valueOf(contentCompoundKey))) {
                    m.e_2.B(contentCompoundKey, composerImpl, contentCompoundKey, setCompoundKey);
                }
                u_2.n(0, contentSkippable, new v2_2(composerImpl), composerImpl, 2058660585);
                ReportTarget target = ((FunctionState) uiState.getValue()).target;
                // C0 and C(false) bracket the null check, so both run whether or not a target
                // exists; with no target, nothing is drawn between them.
                composerImpl.C0(-2064441029);
                if (target != null) {
                    UtilityUtils.reportTarget(androidx.compose.foundation.layout.e_2.i(companion, 16, 8), target, composerImpl, 70, 0);
                    Unit unit = Unit.INSTANCE;
                }
                composerImpl.C(false);
                float smallSpacing = 8;
                androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.f_2.c(companion, smallSpacing), composerImpl);
                String reasonLabel = q8.d_2.v1(app.pellavia.mobile.R.string.msg_report_reason, composerImpl);
                TicketReason reason = ((FunctionState) uiState.getValue()).reason;
                // With no reason chosen yet, reasonTitle is null and is passed on as null next to
                // the label.
                String reasonTitle = reason != null ? reason.title : null;
                // Index 1 makes ReportLaunchAction launch ReportRetryEffect in the captured scope,
                // which calls show() on the sheet state.
                f1.p_2 reasonModifier = androidx.compose.foundation.a.l(companion, false, new ReportLaunchAction(1, this.sheetState, scope), 7);
                float largeSpacing = 16;
                ij.c_2.h(0, 0, composerImpl, androidx.compose.foundation.layout.e_2.j(reasonModifier, largeSpacing, 0.0F, 2), reasonLabel, reasonTitle);
                androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.f_2.c(companion, largeSpacing), composerImpl);
                ReportViewModel viewModel;
                // This viewModel local is captured here and again by SendClickedReference, so the
                // ScreenLambda block and the send button act on the same view model.
                q8.d_2.e(i1_2.a_2.b(this.requester), com.bumptech.glide.d_2.M(composerImpl, 1028380005, new ScreenLambda(uiState, 300, viewModel = this.viewModel, 8)),
                        composerImpl, 48);
                // The flag is true only when the message text is longer than 250 characters: 251
                // gives true and 250 gives false; LengthWarningLambda receives the same uiState.
                qj.m_2.b(columnScope, ((FunctionState) uiState.getValue()).message.a_2.a.length() > 250, null, null, null, null,
                        com.bumptech.glide.d_2.M(composerImpl, 1396940669, new LengthWarningLambda(uiState)), composerImpl, 1572870, 30);
                androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.f_2.c(companion, smallSpacing), composerImpl);
                // The fixed hint text below uses style e of the q7_2.b value and the same
                // hintColor derivation as ReportLambda's message hint.
                i2.g0_2 textStyle = ((p7_2) composerImpl.s(q7_2.b)).e;
                long hintColor = ThemeColors.hintColor((f0_2) composerImpl.s(h0_2.a_2));
                q0.j3_2.a("\u0414\u043e\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044c\u043d\u0430\u044f \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044f \u043f\u043e\u043c\u043e\u0436\u0435\u043c \u043d\u0430\u043c \u043b\u0443\u0447\u0448\u0435 \u043f\u043e\u043d\u044f\u0442\u044c \u0434\u0435\u0442\u0430\u043b\u0438 \u0432\u0430\u0448\u0435\u0433\u043e \u043e\u0431\u0440\u0430\u0449\u0435\u043d\u0438\u044f.",
                        androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.b(companion, 1.0F), largeSpacing,
                        0.0F, 2), hintColor, 0L, null, null, null, 0L, null, new t2.i_2(5), 0L, 2, false, 0, 0, null, textStyle, composerImpl,
                        54, 48, 62968);
                m.e_2.E(composerImpl, false, true, false, false);
                String sendLabel = q8.d_2.v1(app.pellavia.mobile.R.string.msg_send, composerImpl);
                // A new reference is built on every run, and each one calls retry on the captured
                // view model, which sends the report.
                SendClickedReference sendClick = new SendClickedReference(viewModel);
                j0.g_2 shape = j0.h_2.a;
                qj.m_2.q(sendLabel, sendClick,
                        androidx.compose.foundation.layout.e_2.i(androidx.compose.foundation.layout.f_2.b(companion, 1.0F), largeSpacing,
                        largeSpacing), null, 0L, null, false, false, shape, 0L, composerImpl, 384, 760);
                m.e_2.E(composerImpl, false, true, false, false);
                composerImpl.C(false);
            }
        }
        return Unit.INSTANCE;
    }
}
