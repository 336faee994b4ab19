/*
 * Collects a state flow through one of two collector adapters chosen by mode, and forwards results
 * to the downstream collector. Mode 0 wraps the downstream collector in a4.v_2, and any other mode
 * wraps it in f5_2. The constructor accepts only a MutableStateFlow but stores it as a plain Flow.
 */
package ui.layout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.data.f5_2;

public final class MappedFlow implements Flow {
    // Selects which collector wraps the downstream collector.
    public final int mode;
    public final Flow source;

    public MappedFlow(MutableStateFlow source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int mode = this.mode;
        Flow flow = this.source;
        switch (mode) {
            case 0:
                Object result = flow.collect(new a4.v_2(flowCollector, 17), continuation);
                // A suspended collect returns the COROUTINE_SUSPENDED marker unchanged. A collect
                // that completes at once reports Unit.
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return result;
            // Every mode other than 0 lands here, including mode 1 used by ConstraintsModifier.
            default:
                Object result2 = flow.collect(new f5_2(flowCollector, 3), continuation);
                if (result2 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return result2;
        }
    }
}
