/*
 * Immutable catalog screen state that holds bottom sheet visibility and the nested filter state,
 * with defaults for both.
 */
package app.pellavia.mobile.feat.catalog.model

import androidx.compose.runtime.Stable

@Stable
data class CatalogScreenState(
    val isOpenBottomSheet: Boolean = false,
    val filterState: FilterScreenState = FilterScreenState(),
)
