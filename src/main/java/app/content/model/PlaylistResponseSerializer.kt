/*
 * Implements the kotlinx.serialization serializer for PlaylistResponse, mapping three elements in
 * a fixed order: nullable dubbers at index 0, an Int id at index 1 and seasons at index 2. The
 * descriptor built in init names these elements, and serialize and deserialize both address them
 * through it by index. Deserialization reads all three in order when the decoder allows sequential
 * decoding. Otherwise it loops over element indices and records each element seen as a bit in a
 * mask, which is passed to the PlaylistResponse constructor. The serializers for dubbers and
 * seasons come from PlaylistResponse.childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.content.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PlaylistResponseSerializer : GeneratedSerializer<PlaylistResponse> {
    /**
     * Assigned once in init, before any serialize or deserialize call reads it.
     */
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = PlaylistResponse.childSerializers
        val kSerializerNullable = serializers[0].nullable
        val intSerializer = Int.serializer()
        // Element 0 is wrapped as nullable so that a null dubbers value can be encoded and
        // decoded, and element 1 always uses the plain Int serializer.
        return arrayOf(kSerializerNullable, intSerializer, serializers[2])
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PlaylistResponse {
        // Bit n is set when element n was read; for input holding only id and seasons, the mask
        // ends as 2 or 4 = 6.
        var seenMask = 0
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = PlaylistResponse.childSerializers
        var dubbers: List<Nothing>? = null
        var seasons: List<Nothing>? = null
        var id = 0
        if (compositeDecoder.decodeSequentially()) {
            // All elements arrive in declaration order
            dubbers = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, childSerializers[0], null) as List<Nothing>?
            id = compositeDecoder.decodeIntElement(descriptor, 1)
            seasons = compositeDecoder.decodeSerializableElement(descriptor, 2, childSerializers[2], null) as List<Nothing>?
            seenMask = 7
        } else {
            var reading = true
            while (reading) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain.
                if (index == -1) {
                    reading = false
                } else if (index == 0) {
                    // The value read so far is passed as the previous value, so a repeated key is
                    // given the earlier result.
                    dubbers = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, childSerializers[0], dubbers) as List<Nothing>?
                    seenMask = seenMask or 1
                } else if (index == 1) {
                    id = compositeDecoder.decodeIntElement(descriptor, 1)
                    seenMask = seenMask or 2
                } else {
                    if (index != 2) {
                        // Any index outside 0 to 2 aborts decoding.
                        throw UnknownFieldException(index)
                    }
                    seasons = compositeDecoder.decodeSerializableElement(descriptor, 2, childSerializers[2], seasons) as List<Nothing>?
                    seenMask = seenMask or 4
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return PlaylistResponse(seenMask, dubbers, id, seasons)
    }

    override fun serialize(encoder: Encoder, self: PlaylistResponse) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = PlaylistResponse.childSerializers
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, childSerializers[0], self.dubbers)
        compositeEncoder.encodeIntElement(descriptor, 1, self.id)
        compositeEncoder.encodeSerializableElement(descriptor, 2, childSerializers[2], self.seasons)
        compositeEncoder.endStructure(descriptor)
    }

    init {
        // Each element is added as not optional, and the order here fixes the indices 0, 1 and 2
        // used above.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("app.pellavia.mobile.data.content.model.PlaylistResponse", this, 3)
        pluginGeneratedSerialDescriptor.addElement("dubbers", false)
        pluginGeneratedSerialDescriptor.addElement("id", false)
        pluginGeneratedSerialDescriptor.addElement("seasons", false)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
