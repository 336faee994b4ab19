/*
 * One filter category entry: its FilterType and the string resource that names it.
 */
package app.pellavia.mobile.feat.catalog.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import app.pellavia.mobile.domain.references.filter.model.FilterType

@Stable
data class FiltersCategoryListItem(val filterType: FilterType, @StringRes val nameResId: Int)
