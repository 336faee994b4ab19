/*
 * Holds one subtitle entry and builds it from decoded data through a mask-checked constructor that
 * SubtitlesResponseSerializer calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.content.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SubtitlesResponseSerializer::class)
public data class SubtitlesResponse(
    val code: String,
    val name: String,
    val link: String,
) {
    // Deserialization constructor: seen0 holds one bit per decoded element.
    public constructor(seen0: Int, code: String?, name: String?, link: String?) : this(
        kotlin.run {
            // Bits 1, 2 and 4 stand for code, name and link, and all are required. For example,
            // seen0 of 3 (link absent) fails here before any !!.
            if (7 != (seen0 and 7)) {
                throwMissingFieldException(seen0, 7, SubtitlesResponseSerializer.descriptor)
            }
            code!!
        },
        name!!,
        link!!,
    )

    public companion object
}
