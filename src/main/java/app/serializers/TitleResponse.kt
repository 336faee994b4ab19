/*
 * Serializable title pair, original and translated, both optional, with its serial name set
 * explicitly.
 */
package app.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("app.pellavia.mobile.data.common.TitleResponse") data class TitleResponse(val original: String? = null, val translated: String? = null)
