package app.catalog.ui

import catalog.component.CatalogNavigator
import catalog.component.ContentListComponent
import catalog.ContentListHandler
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Kind 1 wraps onFilterClick; any other kind reports onBackPressed in its reference metadata.
 */
class ActionReference(
    target: Any,
    val kind: Int,
) : FunctionReferenceImpl(
    0,
    target,
    if (kind != 1) CatalogNavigator::class.java else ContentListHandler::class.java,
    if (kind != 1) "onBackPressed" else "onFilterClick",
    if (kind != 1) "onBackPressed()V" else "onFilterClick()V",
    0,
), Function0<Unit> {
    override fun invoke() {
        // Kind 0 calls onBackPressed; every other kind casts the receiver to ContentListComponent.
        when (kind) {
            0 -> (receiver as CatalogNavigator).onBackPressed()
            else -> (receiver as ContentListComponent).onFilterClick()
        }
    }
}
