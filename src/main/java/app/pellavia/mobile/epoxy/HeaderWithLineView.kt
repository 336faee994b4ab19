/*
 * Carries the string resource id that HeaderWithLineEpoxyModel shows as its header text.
 */
package app.pellavia.mobile.epoxy

import androidx.annotation.StringRes

data class HeaderWithLineView(
    @StringRes var name: Int
)
