package app.report5;

import app.reporting.ReportViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference: invoke calls onSendClicked on the view model given at construction and
 * returns Unit.
 */
public final class SendClickedReference extends FunctionReferenceImpl implements Function0 {
    public SendClickedReference(ReportViewModel viewModel) {
        super(0, viewModel, ReportViewModel.class, "onSendClicked", "onSendClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ReportViewModel) receiver).onSendClicked();
        return Unit.INSTANCE;
    }
}
