/*
 * Turns each ReportUiEvent into user feedback: it maps the event to a toast and, for a successful
 * report, also calls onClose on the view model. ReportCollectLoop supplies it as the collectLatest
 * action, so events arrive one at a time. invokeSuspend makes no suspending call, so each event is
 * handled within a single call that returns Unit.
 */
package app.report5;

import android.content.Context;

import app.report.FailedState;
import app.report.IdleState;
import app.report.ReadyState;
import app.report.ReportUiEvent;
import app.report.api.ReportViewModel;
import app.report3.RateLimited;
import app.report3.ReportSuccess;
import app.util.ContextUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles one ReportUiEvent from the events flow. create() binds the state to a fresh instance and
 * invoke() runs it at once.
 */
public final class ReportResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final Context context;
    public final ReportViewModel viewModel;

    public ReportResultHandler(Context context, ReportViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ReportResultHandler handler = new ReportResultHandler(context, viewModel, continuation);
        handler.event = value;
        return handler;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ReportResultHandler) create((ReportUiEvent) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    // Shows a message for each report event; a successful report is passed back to the view model.
    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(o);
        ReportUiEvent event = (ReportUiEvent) this.event;
        // IdleState gets the msg_something_went_wrong toast and ReadyState the
        // msg_report_reason_error toast; only a FailedState has its result inspected.
        boolean areEqual = Intrinsics.areEqual(event, IdleState.INSTANCE);
        Context context = this.context;
        int messageId;
        if (areEqual) {
            messageId = app.pellavia.mobile.R.string.msg_something_went_wrong;
            ContextUtils.showToast(messageId, context);
        } else if (!Intrinsics.areEqual(event, ReadyState.INSTANCE)) {
            if (event instanceof FailedState) {
                // A FailedState whose result is neither ReportSuccess nor RateLimited, and any
                // event of another type, shows no toast at all.
                Object result = ((FailedState) event).getResult();
                if (Intrinsics.areEqual(result, ReportSuccess.INSTANCE)) {
                    ContextUtils.showToast(app.pellavia.mobile.R.string.msg_report_success, context);
                    // The screen closes only after the success toast, and only for ReportSuccess.
                    viewModel.onClose();
                } else if (Intrinsics.areEqual(result, RateLimited.INSTANCE)) {
                    // RateLimited shows msg_report_too_fast without calling onClose.
                    ContextUtils.showToast(app.pellavia.mobile.R.string.msg_report_too_fast, context);
                }
            }
        } else {
            messageId = app.pellavia.mobile.R.string.msg_report_reason_error;
            ContextUtils.showToast(messageId, context);
        }
        return Unit.INSTANCE;
    }
}
