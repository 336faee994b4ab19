/*
 * Builds the report screen's MVIKotlin store from the given factory and forwards every Store
 * member to it. Intents are routed by type: subject and report clicks go to the repository-backed
 * IntentHandler, and message and reason edits go to the shared EffectHandler instances. The
 * reducer folds each message into a new ReportState by copy, changing one field per message.
 */
package app.report2

import app.report3.ReportSource
import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory

internal class ReportStore(
    storeFactory: StoreFactory,
    repository: ReportSource,
) : Store<DataStoreError, ReportState, ReportLabel> {
    /**
     * Type arguments, in order: intent, action (none), message, state, label.
     */
    private val store = storeFactory.create<DataStoreError, Nothing, ReportEffect, ReportState, ReportLabel>(
        name = "ReportStore",
        initialState = ReportState(),
        executorFactory = coroutineExecutorFactory {
            // Both IntentHandler instances share one repository; each kind number must match its
            // intent type, or the handler's cast fails.
            onIntent<SubjectIntent>(IntentHandler(0, repository))
            onIntent<ReportClickIntent>(IntentHandler(1, repository))
            onIntent<MessageIntent>(EffectHandler.ON_MESSAGE)
            onIntent<ReasonIntent>(EffectHandler.ON_REASON)
        },
        reducer = Reducer { msg ->
            when (msg) {
                is SubjectSelected -> copy(subject = msg.subject)
                is ReasonsLoaded -> copy(reasonList = msg.reasons)
                is LoadingChanged -> copy(isLoading = msg.isLoading)
                is ReasonSelected -> copy(selectedReason = msg.reason)
                is ShowMessageEffect -> copy(message = msg.message)
            }
        },
    )

    override fun states(observer: Observer<ReportState>): Disposable =
        store.states(observer)

    override fun labels(observer: Observer<ReportLabel>): Disposable =
        store.labels(observer)

    override fun accept(intent: DataStoreError) {
        store.accept(intent)
    }

    override fun init() { store.init() }

    override fun dispose() { store.dispose() }

    override val isDisposed: Boolean
        get() = store.isDisposed

    override val state: ReportState
        get() = store.state
}
