/*
 * A section header, made of an id and a string resource for its visible name.
 */
package app.pellavia.mobile.feat.other.model

import androidx.annotation.StringRes

data class OtherScreenItemHeader(
    val headerId: String,
    @StringRes val headerName: Int,
)
