/*
 * Hand-written serializer that maps PagingInfo to a two-element structure, with currentPage at
 * index 0 and hasNextPage at index 1. serialize writes both elements in that order. deserialize
 * reads them either sequentially or by index. It tracks which elements it has read in a bit mask
 * and rejects input that lacks either one.
 */
package app.paging.state

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PagingSerializer : GeneratedSerializer<PagingInfo> {
    /**
     * Element order here defines the indices 0 and 1 that both serialize and deserialize use, so
     * reordering these elements breaks decoding.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("app.pellavia.mobile.data.base.Paging") {
            element<Int>("currentPage")
            element<Boolean>("hasNextPage")
        }

    override fun serialize(encoder: Encoder, value: PagingInfo) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.currentPage)
        composite.encodeBooleanElement(descriptor, 1, value.hasNextPage)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PagingInfo {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)

        var break_flag = true
        // Bit mask of the elements that were read
        var seen = 0

        var currentPage = 0
        var hasNextPage = false

        // Formats that promise descriptor order let both elements be read directly, so the mask is
        // set to 3 without per-element checks.
        if (composite.decodeSequentially()) {
            currentPage = composite.decodeIntElement(descriptor, 0)
            hasNextPage = composite.decodeBooleanElement(descriptor, 1)
            seen = 3
        } else {
            while (break_flag) {
                // decodeElementIndex returns -1 at the end of the structure, and any index above 1
                // is rejected as unknown.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> break_flag = false
                    0 -> {
                        currentPage = composite.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        hasNextPage = composite.decodeBooleanElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        composite.endStructure(descriptor)
        // Both elements are required
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The seen mask, always 3 on this path, is passed as PagingInfo's first argument.
        return PagingInfo(seen, currentPage, hasNextPage)
    }


    /**
     * Serializers listed in the same order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Boolean.serializer())
}
