package app.imaging2

import androidx.work.WorkManager
import api.DetailsStoreApi
import app.util.ComposeHelpers
import factory.StoreFactory
import kotlinx.coroutines.launch
import observer.StateObserver
import subscription.Subscription
import update.check.UpdateChecker

/**
 * Stores the state of update checking and download
 */
internal class SearchStoreImpl(
    storeFactory: StoreFactory,
    updateChecker: UpdateChecker,
    workManager: WorkManager
):DetailsStoreApi{

    private val store = storeFactory.createStore(
        name = "SearchStore",
        initialState = State(),
        coroutineHand = ComposeHelpers.createMainScopedHandler{
            launch {
                updateCheckCoroutine(updateChecker, this@createMainScopedHandler)
            }
        },
        block = ComposeHelpers.createMainBlock{ action,_,_ ->
            launch {
                // The update's apkFile supplies the download URL and MD5 hash passed to the
                // worker.
                downloadUpdateCoroutine(workManager = workManager, action.updateMeta.apkFile, this@createMainBlock)
            }
        },
        reducer = { message ->
            when (message) {
                is UpdateFoundAction -> copy(isLoading = false, updateMeta = message.updateMeta)
                // Choice.THREE follows a failed check; no branch here resets isError, so it stays
                // true.
                Choice.THREE -> copy(isLoading = false, isError = true)
                // Choice.ONE arrives on download start, success and error alike, so it carries no
                // outcome.
                Choice.ONE -> copy(isLoading = false, isDownloadUpdate = false)
                else -> this
            }
        }
    )

    /**
     * This cast relies on initialState being a State.
     */
    override val state: State
        get() = (store.state as State)

    override fun states(observer: StateObserver): Subscription {
        return store.states(observer)
    }

    override fun dispose() {
        store.dispose()
    }

    override fun labels(observer: StateObserver): Subscription {
        return  store.labels(observer)
    }
}
