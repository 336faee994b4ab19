package app.auth.ui

import app.account.store.ApplicationStoreWrapper
import com.arkivanov.decompose.ComponentContext
import app.base.Defaults
import `in`.AppUtils
import states.DbUtil

/**
 * Every ComponentContext call forwards to componentContext; this class only adds store and output.
 */
class DelegatingComponentContext(
    val componentContext: ComponentContext,
    applicationStore: ApplicationStoreWrapper,
    val output: (Any) -> Unit,
) : ComponentContext by componentContext {
    val store = AppUtils.mapWith(DbUtil.states(applicationStore), Defaults.defaultValue)
}
