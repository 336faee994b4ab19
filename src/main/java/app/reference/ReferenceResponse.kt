/*
 * Serializable wrapper holding a reference list's id-name entries, encoded under a fixed serial
 * name.
 */
package app.reference

import app.serializers.IdNameResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.pellavia.mobile.data.reference.filter.ReferenceResponse")
data class ReferenceResponse(
    val result: List<IdNameResponse>
)
