/*
 * Runs the report screen's two asynchronous intents, chosen by kind. Kind 0 records the chosen
 * subject at once, then loads reasons for that subject's type in a coroutine and clears the
 * loading flag. Any other kind submits a report: it checks subject and reason in state, publishing
 * a label and stopping if one is missing, then sets loading and submits in a coroutine, publishing
 * a label on success or failure.
 */
package app.report2

import app.report3.ReportModel
import app.report3.ReportSource
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlinx.coroutines.launch

internal class IntentHandler(
    private val kind: Int,
    private val repository: ReportSource,
) : (CoroutineExecutorScope<ReportState, ReportEffect, ReportLabel>, Any) -> Unit {

    override fun invoke(store: CoroutineExecutorScope<ReportState, ReportEffect, ReportLabel>, message: Any) {
        when (kind) {
            0 -> {
                message as SubjectIntent

                store.dispatch(
                    SubjectSelected(message.subject)
                )

                store.launch {
                    val references = repository
                        .fetchReferences(message.subject.type)

                    store.dispatch(
                        ReasonsLoaded(references)
                    )
                    store.dispatch(
                        LoadingChanged(false)
                    )
                }
            }
            else -> {
                message as ReportClickIntent
                val state = store.state()

                val subjectId =
                    state.subject?.id ?: run {
                        store.publish(ReportLoading)
                        // run is inline, so this return leaves invoke, not just the lambda.
                        return
                    }
                val subjectType =
                    state.subject?.type ?: run {
                        store.publish(ReportLoading)
                        return
                    }
                val reason = state.selectedReason
                if (reason == null) {
                    store.publish(ReportEmpty)
                    return
                }
                // This local shadows the message parameter; only the text of the TextFieldValue
                // goes into the report.
                val message = state.message.text
                val report = ReportModel(
                    subjectId, subjectType, reason, message
                )

                store.dispatch(LoadingChanged(true))

                store.launch {
                    repository.submitReport(report)
                        .onSuccess { result ->
                            store.publish(
                                ResultEffect(result)
                            )
                        }.onFailure {
                            store.publish(ReportLoading)
                        }
                    // Runs after either branch, so loading is cleared on failure as well.
                    store.dispatch(LoadingChanged(false))
                }
            }
        }
    }
}
