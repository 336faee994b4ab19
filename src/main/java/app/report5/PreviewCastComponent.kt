/*
 * Defines a private ReportViewModel whose state is a MutableValue holding one fixed ReportUiState,
 * plus a file-level instance of it. Nothing in this file ever sets a new value, so any reader of
 * state always sees the same subject, text field and empty list.
 */
package app.report5

import androidx.compose.ui.text.input.TextFieldValue
import app.report3.ReferenceKey
import app.report3.ReportReason
import app.report3.ReportSubject
import app.report.ReportUiEvent
import app.report.ReportUiState
import app.report.api.ReportViewModel
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow

private class PreviewCastComponent : ReportViewModel {
    /**
     * The arguments are positional, so their meaning follows the declaration order of
     * ReportUiState's constructor.
     */
    override val state: Value<ReportUiState> = MutableValue(
        ReportUiState(
            false,
            ReportSubject("291", ReferenceKey.App, "Sample", null, null),
            TextFieldValue("3"),
            null,
            emptyList()
        )
    )

    override fun onClose() {
        TODO("Not yet implemented")
    }

    override fun retry() {
        TODO("Not yet implemented")
    }

    override fun sendMessage(message: TextFieldValue) {
        TODO("Not yet implemented")
    }

    override val events: Flow<ReportUiEvent>
        get() = TODO("Not yet implemented")

    override fun submitReport(reason: ReportReason) {
        TODO("Not yet implemented")
    }
}

private val PREVIEW_COMPONENT = PreviewCastComponent()
