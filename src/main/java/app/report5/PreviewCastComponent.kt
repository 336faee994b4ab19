package app.report5

import androidx.compose.ui.text.input.TextFieldValue
import app.report3.ReferenceKey
import app.report3.ReportReason
import app.report3.ReportSubject
import castcomponent.ReportUiState
import castcomponent.ReportViewModel
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow

/**
 * Preview-only component with a fixed ReportUiState; only state is meant to be read here, the
 * action members are not implemented.
 */
private class PreviewCastComponent : ReportViewModel {
    override val state: Value<ReportUiState> = MutableValue(
        ReportUiState(
            false,
            ReportSubject("291", ReferenceKey.App, "Sample", null, null),
            TextFieldValue("3"),
            null,
            emptyList()
        )
    )

    override fun start() {
        TODO("Not yet implemented")
    }

    override fun stop() {
        TODO("Not yet implemented")
    }

    override fun sendMessage(message: TextFieldValue) {
        TODO("Not yet implemented")
    }

    override fun events(): Flow<Any> {
        TODO("Not yet implemented")
    }

    override fun dismiss(reason: ReportReason) {
        TODO("Not yet implemented")
    }
}

/**
 * One shared instance for previews, created once at file initialization.
 */
private val PREVIEW_COMPONENT = PreviewCastComponent()
