package app.report

import `in`.AppUtils
import app.db.DbUtil
import app.message.ReportTheme
import app.report.api.ReportResult
import app.report.api.ReportViewModel
import app.report3.ReportReason
import app.report3.ReportSubject
import app.report2.MessageIntent
import app.report2.ReasonIntent
import app.report2.ReportStore
import app.report.store.RetryIntent
import app.report2.SubjectIntent
import app.store.asFlow
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class ReportComponent(
    subject: ReportSubject,
    private val reportStore: ReportStore,
    private val output: (ReportResult) -> Unit,
) : ReportViewModel {

    /**
     * The subject is dispatched at construction, before any reason, message or retry intent can
     * reach the store.
     */
    init {
        reportStore.dispatch(SubjectIntent(subject = subject))
    }

    override fun onClose() {
        output(ReportResult.Closed)
    }

    override fun submitReport(reason: ReportReason) {
        reportStore.dispatch(ReasonIntent(reason = reason))
    }

    override fun sendMessage(message: ReportTheme) {
        reportStore.dispatch(MessageIntent(message = message))
    }

    override fun retry() {
        reportStore.dispatch(RetryIntent)
    }

    /**
     * Each store state is mapped through stateToUiState, so the UI only ever sees the
     * ReportUiState form.
     */
    override fun getState(): d_2<ReportUiState> {
        return AppUtils.mapState(DbUtil.stateOf(reportStore), stateToUiState)
    }

    override val events: Flow<ReportUiEvent>
        get() = reportStore.asFlow().mapLatest(labelToEvent)
}
