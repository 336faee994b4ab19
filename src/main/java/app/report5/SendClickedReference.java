package app.report5;

import app.report.api.ReportViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference: invoke calls retry on the view model given at construction and
 * returns Unit.
 */
public final class SendClickedReference extends FunctionReferenceImpl implements Function0 {
    public SendClickedReference(ReportViewModel viewModel) {
        super(0, viewModel, ReportViewModel.class, "retry", "retry()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ReportViewModel) receiver).retry();
        return Unit.INSTANCE;
    }
}
