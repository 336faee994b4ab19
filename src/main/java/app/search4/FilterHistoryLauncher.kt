package app.search4

import app.store.HandlerStore
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.launch

object FilterHistoryLauncher : Function2<HandlerStore, CategorySelected, Unit> {
    override fun invoke(store: HandlerStore, intent: CategorySelected) {
        // Each selection starts its own coroutine; earlier ones are not cancelled.
        store.launch {
            FilterHistoryAction(intent, store).run()
        }
    }
}
