/*
 * Serializes ShikimoriRating through kotlinx.serialization with an explicit descriptor that marks
 * id optional and rating required. serialize writes the elements in index order, and deserialize
 * hands off to the Decoder extension decodeShikimoriRating. That extension tracks whether rating
 * appeared, separately from its value, so input lacking rating fails even though both properties
 * are nullable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ShikimoriRatingSerializer : GeneratedSerializer<ShikimoriRating> {
    /**
     * Passing this lets the descriptor build its element descriptors from childSerializers, so
     * both must agree on the two elements.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "app.pellavia.mobile.data.common.ShikimoriRating",
        this,
        2,
    ).apply {
        // The true flag lets a decoder omit id, while false makes rating required.
        addElement("id", true)
        addElement("rating", false)
    }

    override fun serialize(encoder: Encoder, value: ShikimoriRating) {
        val output = encoder.beginStructure(descriptor)
        // A null id is skipped unless the format asks for defaults, whereas a null rating is still
        // written below as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = String.serializer(),
                value = value.id,
            )
        }
        // Rating is always written so that decodeShikimoriRating finds the required element it
        // checks for.
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = String.serializer(),
            value = value.rating,
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ShikimoriRating =
        decoder.decodeShikimoriRating()

    /**
     * Array order must match element indices 0 (id) and 1 (rating).
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
    )
}

fun Decoder.decodeShikimoriRating(): ShikimoriRating {
    val descriptor = ShikimoriRatingSerializer.descriptor
    val input = beginStructure(descriptor)
    var id: String? = null
    var rating: String? = null
    // "rating" is required but may be an explicit null, so presence is tracked separately
    var ratingSeen = false

    // In sequential mode the format supplies every element in index order, so rating is counted as
    // seen without checking.
    if (input.decodeSequentially()) {
        id = input.decodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            deserializer = String.serializer(),
            previousValue = null,
        )
        rating = input.decodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            deserializer = String.serializer(),
            previousValue = null,
        )
        ratingSeen = true
    } else {
        var isReading = true
        while (isReading) {
            // Elements may arrive in any order, and a repeated key overwrites the earlier value.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> id = input.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    deserializer = String.serializer(),
                    previousValue = id,
                )
                1 -> {
                    rating = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = String.serializer(),
                        previousValue = rating,
                    )
                    ratingSeen = true
                }
                // DECODE_DONE ends the loop, and any other index outside 0 and 1 raises
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> isReading = false
                else -> throw UnknownFieldException(index)
            }
        }
    }

    input.endStructure(descriptor)

    // For example, input with only "id" set to "5" throws here, while input with "rating" set to
    // null returns rating null.
    if (!ratingSeen) throw MissingFieldException("rating", descriptor.serialName)

    return ShikimoriRating(
        id = id,
        rating = rating,
    )
}
