package app.report2

import app.report3.ReportGateway
import app.report3.ReportModel
import kotlinx.coroutines.launch

/**
 * Kind 0 handles SubjectIntent; any other kind handles ReportClickIntent.
 */
private class IntentHandler(
    private val kind: Int,
    private val repository: ReportGateway,
) : (ak.e_2, Any) -> Unit {

    override fun invoke(store: ak.e_2, message: Any) {
        when (kind) {
            0 -> {
                message as SubjectIntent

                // This is passed before the fetch launches, so it always precedes ReasonsLoaded.
                store.d(
                    SubjectSelected(message.subject)
                )

                store.launch {
                    val references = repository
                        .fetchReferences(message.subject.subjectType)

                    store.d(
                        ReasonsLoaded(references)
                    )
                    // Loading is cleared only after the reasons are passed on; an exception from
                    // fetchReferences skips both.
                    store.d(
                        LoadingChanged(false)
                    )
                }
            }
            else -> {
                message as ReportClickIntent
                val state = store.e() as ReportState

                // A missing subject or reason returns before LoadingChanged(true), so loading is
                // never set without a launch.
                val subjectId =
                    state.subject?.subjectId ?: run {
                        store.f(ReportLoading)
                        return
                    }
                val subjectType =
                    state.subject?.subjectType ?: run {
                        store.f(ReportLoading)
                        return
                    }
                val reason = state.selectedReason
                if (reason == null) {
                    store.f(ReportEmpty)
                    return
                }
                val message = state.message.a_2.a
                val report = ReportModel(
                    subjectId, subjectType, reason, message
                )

                store.d(LoadingChanged(true))

                store.launch {
                    repository.submitReport(report)
                        .onSuccess { result ->
                            store.f(
                                ResultEffect(result)
                            )
                        }.onFailure {
                            store.f(ReportLoading)
                        }
                    // Runs after success and failure alike, since onSuccess and onFailure only add
                    // side effects.
                    store.d(LoadingChanged(false))
                }
            }
        }
    }
}
