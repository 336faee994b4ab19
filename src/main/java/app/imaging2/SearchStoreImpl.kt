/*
 * Wraps an MVIKotlin store that checks for an update and downloads it on request, and hands every
 * Store member straight to it. The bootstrapper runs the check, and ActionHandler turns its
 * results into messages. A DownloadUpdate intent sets the download flag and launches
 * downloadUpdateCoroutine. The reducer folds the messages into State, and download errors surface
 * as UpdateError labels. Because autoInit is off, the check runs only after init() is called.
 */
package app.imaging2

import androidx.work.WorkManager
import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineBootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import kotlinx.coroutines.launch
import update.check.UpdateChecker

/**
 * Stores the state of update checking and download
 */
internal class SearchStoreImpl(
    storeFactory: StoreFactory,
    updateChecker: UpdateChecker,
    workManager: WorkManager
): Store<DownloadUpdate, State, UpdateError> {

    // The check starts on init(), when the update screen is shown.
    private val store = storeFactory.create(
        name = "SearchStore",
        autoInit = false,
        initialState = State(),
        bootstrapper = coroutineBootstrapper<Any> {
            launch {
                // Runs in the bootstrapper scope, so found and failed results arrive as actions
                // that onAction handles, not as messages.
                updateCheckCoroutine(updateChecker, this@coroutineBootstrapper)
            }
        },
        executorFactory = coroutineExecutorFactory<DownloadUpdate, Any, State, Any, UpdateError> {
            onAction<UpdateFoundEffect>(ActionHandler.updateActionHandler)
            onAction<Defaults>(ActionHandler.dismissActionHandler)
            onIntent<DownloadUpdate> { action ->
                // Skipped while a download is in progress, so repeated taps start no second
                // download.
                if (!state().isDownloadUpdate) {
                    // Dispatched before the launch, so the flag is already set when the download
                    // starts.
                    dispatch(Choice.TWO)
                    launch {
                        // Passes the intent scope so the coroutine can dispatch messages and
                        // publish labels.
                        downloadUpdateCoroutine(workManager = workManager, action.updateMeta.apkFile, this@onIntent)
                    }
                }
            }
        },
        reducer = { message: Any ->
            when (message) {
                is UpdateFoundAction -> copy(isLoading = false, updateMeta = message.updateMeta)
                // A failed check ends loading with the error flag set and leaves updateMeta as it
                // was.
                Choice.THREE -> copy(isLoading = false, isError = true)
                // Choice.TWO marks the download as started.
                Choice.TWO -> copy(isDownloadUpdate = true)
                // Choice.ONE arrives on download success and error alike, so it carries no
                // outcome.
                Choice.ONE -> copy(isLoading = false, isDownloadUpdate = false)
                else -> this
            }
        }
    )

    override val state: State
        get() = store.state

    override val isDisposed: Boolean
        get() = store.isDisposed

    override fun states(observer: Observer<State>): Disposable {
        return store.states(observer)
    }

    override fun accept(intent: DownloadUpdate) {
        store.accept(intent)
    }

    override fun init() {
        store.init()
    }

    override fun dispose() {
        store.dispose()
    }

    override fun labels(observer: Observer<UpdateError>): Disposable {
        return  store.labels(observer)
    }
}
