/*
 * Models the detailed content record and builds it from decoded data.
 * ContentDetailResponseSerializer passes each decoded value plus a per-element bit mask to the
 * secondary constructor, which checks the required bits and fills in the Boolean defaults. The
 * companion's elementSerializers supplies the list serializers that both reading and writing
 * reuse.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.content.model

import app.serializers.IdNameResponse
import kotlinx.serialization.builtins.ListSerializer
import app.serializers.RatingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ContentDetailResponseSerializer::class)
public data class ContentDetailResponse(
    val actors: List<IdNameResponse>,
    val composers: List<IdNameResponse>,
    val countries: List<IdNameResponse>,
    val designers: List<IdNameResponse>,
    val detail: Detail,
    val directors: List<IdNameResponse>,
    val editors: List<IdNameResponse>,
    val genres: List<IdNameResponse>,
    val id: Int,
    val hasPlaylist: Boolean = true,
    val enable: Boolean = true,
    val isAnime: Boolean = false,
    val isFavorite: Boolean,
    val operators: List<IdNameResponse>,
    val producers: List<IdNameResponse>,
    val rating: RatingsResponse,
    val type: String,
    val writers: List<IdNameResponse>,
) {
    // Deserialization constructor: seen0 holds one bit per decoded element.
    public constructor(
        seen0: Int,
        actors: List<IdNameResponse>?,
        composers: List<IdNameResponse>?,
        countries: List<IdNameResponse>?,
        designers: List<IdNameResponse>?,
        detail: Detail?,
        directors: List<IdNameResponse>?,
        editors: List<IdNameResponse>?,
        genres: List<IdNameResponse>?,
        id: Int,
        hasPlaylist: Boolean,
        enable: Boolean,
        isAnime: Boolean,
        isFavorite: Boolean,
        operators: List<IdNameResponse>?,
        producers: List<IdNameResponse>?,
        rating: RatingsResponse?,
        type: String?,
        writers: List<IdNameResponse>?,
    ) : this(
        kotlin.run {
            // all elements except hasPlaylist, enable and isAnime are required
            if (258559 != (seen0 and 0x3f1ff)) {
                // 258559 equals 0x3f1ff: bits 0 to 8 and 12 to 17. If, say, type (bit 16) never
                // arrived, seen0 and 0x3f1ff gives 0x2f1ff, and decoding fails here.
                throwMissingFieldException(seen0, 258559, ContentDetailResponseSerializer.descriptor)
            }
            // This block is the first argument evaluated, so the mask check runs before any !!
            // below. A missing required element therefore surfaces as a missing-field error, not a
            // NullPointerException. For the three optional Booleans, an unset bit (0x200, 0x400 or
            // 0x800) replaces the passed placeholder with the declared default.
            actors!!
        },
        composers!!,
        countries!!,
        designers!!,
        detail!!,
        directors!!,
        editors!!,
        genres!!,
        id,
        if ((seen0 and 0x200) == 0) true else hasPlaylist,
        if ((seen0 and 0x400) == 0) true else enable,
        if ((seen0 and 0x800) == 0) false else isAnime,
        isFavorite,
        operators!!,
        producers!!,
        rating!!,
        type!!,
        writers!!,
    )

    public companion object {
        // There is one slot per descriptor element, in index order. The ten list elements (0–3,
        // 5–7, 13, 14, 17) hold a list serializer; the other slots are null because the serializer
        // uses other serializers for them. Every list index is read with !!, so moving or nulling
        // a slot breaks both directions.
        @JvmField
        public val elementSerializers = arrayOf<KSerializer<List<IdNameResponse>>?>(
            ListSerializer(IdNameResponse.serializer()),
            ListSerializer(IdNameResponse.serializer()), ListSerializer(IdNameResponse.serializer()),
            ListSerializer(IdNameResponse.serializer()), null, ListSerializer(IdNameResponse.serializer()),
            ListSerializer(IdNameResponse.serializer()), ListSerializer(IdNameResponse.serializer()),
            null, null, null, null, null, ListSerializer(IdNameResponse.serializer()),
            ListSerializer(IdNameResponse.serializer()), null, null, ListSerializer(IdNameResponse.serializer())
        )
    }
}
