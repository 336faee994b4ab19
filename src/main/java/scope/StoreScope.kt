package scope

import app.account.store.AccountIntent
import app.account.store.ApplicationStoreWrapper

/**
 * The application store as the target of a binding: what is bound to it is sent as an intent.
 */
fun storeScope(store: ApplicationStoreWrapper): (AccountIntent) -> Unit = store::sendIntent
