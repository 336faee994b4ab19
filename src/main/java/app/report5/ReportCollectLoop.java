/*
 * Runs a coroutine body that collects the view model's events flow with collectLatest and hands
 * each event to a ReportResultHandler built from the same context and view model. The label field
 * drives a two-state resume machine: 0 starts collection, 1 resumes after collection has ended,
 * and any other value throws. Because collectLatest is used, a new event cancels a handler that is
 * still running for the previous one. create copies the context and view model into a new
 * instance, so each invoke runs a new state machine.
 */
package app.report5;

import android.content.Context;

import app.report.api.ReportViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ReportCollectLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ReportViewModel viewModel;
    public final Context context;

    public ReportCollectLoop(Context context, ReportViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        ReportViewModel viewModel = this.viewModel;
        return new ReportCollectLoop(context, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ReportCollectLoop) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            ReportViewModel viewModel = this.viewModel;
            Flow flow = viewModel.getEvents();
            ReportResultHandler handler = new ReportResultHandler(context, viewModel, null);
            // Set before collecting so that a resume after suspension lands in the label 1 branch
            // instead of starting a second collection.
            this.label = 1;
            if (FlowKt.collectLatest(flow, handler, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
