/*
 * A layout modifier that publishes the constraints it is measured with into a MutableStateFlow, so
 * suspending callers can read a value derived from them. The constructor seeds the flow with
 * StyleIndex.initialConstraints(), so the flow holds a value before any measure pass runs. Each
 * measure call stores the incoming constraints first and then measures the child. The
 * intrinsic-size methods forward to w.u_2 helpers.
 */
package ui.layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import compose.layout.b1_2;
import compose.layout.j0_2;
import compose.layout.l0_2;
import compose.layout.m0_2;

public final class ConstraintsModifier implements ai.g_2, y1.w_2 {
    /**
     * Holds the most recent constraints boxed as v2.a, replaced on every measure call.
     */
    public final MutableStateFlow stateFlow;

    public ConstraintsModifier() {
        long initial = StyleIndex.initialConstraints();
        this.stateFlow = StateFlowKt.MutableStateFlow(v2.a.a(initial));
    }

    @Override
    public final boolean all(Function1 function1) {
        // Acts as a single modifier element, so the predicate is tested against this element only.
        return ((Boolean) function1.invoke(this)).booleanValue();
    }

    @Override
    public final Object b(oh.l_2 continuation) {
        // Suspends until MappedFlow in mode 1 passes a value downstream from the constraints flow,
        // then returns that first value.
        return FlowKt.first(new MappedFlow(this.stateFlow, 1), continuation);
    }

    @Override
    public final Object foldIn(Object obj, Function2 function2) {
        // Folds only this element into the accumulator.
        return function2.invoke(obj, this);
    }

    @Override
    public final int maxIntrinsicHeight(y1.r_2 scope, y1.q_2 measurable, int size) {
        return w.u_2.a(this, scope, measurable, size);
    }

    @Override
    public final int maxIntrinsicWidth(y1.r_2 scope, y1.q_2 measurable, int size) {
        return w.u_2.b(this, scope, measurable, size);
    }

    @Override
    public final l0_2 measure_3p2s80s(m0_2 measureScope, j0_2 measurable, long constraints) {
        v2.a boxed = v2.a.a(constraints);
        // The constraints are published before the child is measured, so collectors see the
        // constraints for this pass.
        this.stateFlow.setValue(boxed);
        b1_2 placeable = measurable.y(constraints);
        // The layout result is built from the child placeable's own m0 and h0 values, and w.b0_2
        // receives that placeable.
        return oi.e_2.l(measureScope, placeable.m0(), placeable.h0(), new w.b0_2(15, placeable));
    }

    @Override
    public final int minIntrinsicHeight(y1.r_2 scope, y1.q_2 measurable, int size) {
        return w.u_2.c(this, scope, measurable, size);
    }

    @Override
    public final int minIntrinsicWidth(y1.r_2 scope, y1.q_2 measurable, int size) {
        return w.u_2.d(this, scope, measurable, size);
    }

    @Override
    public final f1.p_2 then(f1.p_2 modifier) {
        return a2.g0_2.e(this, modifier);
    }
}
