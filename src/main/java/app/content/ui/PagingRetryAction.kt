/*
 * Paging action where mode 0 reloads from scratch via refresh and any other mode retries only the
 * failed load.
 */
package app.content.ui

import androidx.paging.compose.LazyPagingItems

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "JavaIoSerializableObjectMustHaveReadResolve")
internal class PagingRetryAction(private val items: LazyPagingItems<*>, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> items.refresh()
            else -> items.retry()
        }
    }

}
