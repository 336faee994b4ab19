/*
 * Serves as a one-shot coroutine body that hides a modal bottom sheet. create rebuilds the lambda
 * around the same sheet state and ignores the scope argument, and invoke runs that new copy from
 * label 0. If hide() suspends, the coroutine later resumes into the label 1 branch, which rethrows
 * any failure from hide() and otherwise finishes with Unit.
 */
package app.report5;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material.ModalBottomSheetState;

/**
 * Calls sheetState.hide() once in the launching coroutine and completes when that call returns.
 */
public final class ReportLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ModalBottomSheetState sheetState;

    public ReportLoadEffect(ModalBottomSheetState sheetState, Continuation continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new ReportLoadEffect(sheetState, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ReportLoadEffect) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label != 0) {
            // Any label other than 0 or 1 means the state machine was resumed without being
            // started, so it throws rather than guess a step.
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            // label must be 1 before the call, so a resumed run takes the other branch and does
            // not call hide() again.
            this.label = 1;
            if (sheetState.hide(this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
