/*
 * Adapts a report store to the ReportViewModel interface. User actions become store intents, store
 * states are shown as ReportUiState, and store labels are shown as ReportUiEvent. The subject goes
 * to the store once at construction, and closing bypasses the store by sending ReportResult.Closed
 * to the output callback.
 */
package app.report

import androidx.compose.ui.text.input.TextFieldValue
import app.db.DbUtil
import app.report.api.ReportResult
import app.report.api.ReportViewModel
import app.report3.ReportReason
import app.report3.ReportSubject
import app.report2.MessageIntent
import app.report2.ReasonIntent
import app.report2.ReportStore
import app.report2.ReportClickIntent
import app.report2.SubjectIntent
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import labelmapping.StateMapper.labelMapper
import labelmapping.StateMapper.stateMapper

internal class ReportComponent(
    subject: ReportSubject,
    private val reportStore: ReportStore,
    private val output: (ReportResult) -> Unit,
) : ReportViewModel {

    /**
     * Runs at construction, so the subject reaches the store before submitReport, sendMessage or
     * retry can send anything.
     */
    init {
        reportStore.accept(SubjectIntent(subject = subject))
    }

    override fun onClose() {
        output(ReportResult.Closed)
    }

    override fun submitReport(reason: ReportReason) {
        reportStore.accept(ReasonIntent(reason = reason))
    }

    override fun sendMessage(message: TextFieldValue) {
        reportStore.accept(MessageIntent(message = message))
    }

    override fun retry() {
        reportStore.accept(ReportClickIntent)
    }

    /**
     * Each store state is mapped through stateMapper, so the UI only ever sees the
     * ReportUiState form.
     */
    override val state: Value<ReportUiState> = DbUtil.stateOf(reportStore).map(stateMapper)

    /**
     * The getter builds a new flow on each read, and mapLatest cancels an unfinished labelMapper
     * call when the next label arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val events: Flow<ReportUiEvent>
        get() = reportStore.labels.mapLatest(labelMapper)
}
