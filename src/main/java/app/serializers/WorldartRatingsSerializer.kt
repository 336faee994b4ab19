/*
 * Hand-written kotlinx.serialization serializer for WorldartRatings, which has one optional,
 * nullable element named link. deserialize opens a structure and reads link either in one
 * sequential step or by looping over decodeElementIndex. It then closes the structure and builds
 * the object. serialize writes link only when it is non-null or when the format asks for defaults
 * to be encoded, so a null link is normally left out of the output.
 */
package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WorldartRatingsSerializer : GeneratedSerializer<WorldartRatings> {
    /**
     * Index 0 is link, and both deserialize and serialize refer to the element by that index.
     */
    public override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.pellavia.mobile.data.common.WorldartRatings") {
        element(elementName = "link", descriptor = String.serializer().nullable.descriptor, isOptional = true)
    }
    
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
    )
    
    public override fun deserialize(decoder: Decoder): WorldartRatings {
        val descriptor: SerialDescriptor = descriptor
        // Every path that returns passes through the endStructure call before building the result.
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        // Stays null when the input omits link, which matches the element being optional.
        var link: String? = null
        if (compositeDecoder.decodeSequentially()) {
            // Elements come in declaration order, so the single element is read directly
            link = compositeDecoder.decodeNullableSerializableElement(descriptor= descriptor, index= 0, deserializer= String.serializer(), previousValue = null)
        } else {
            // Set to 0 once the decoder reports the end of the structure, which ends the loop.
            var decoding: Int = 1
            while (true) {
                // -1 is CompositeDecoder.DECODE_DONE. Any index other than -1 or 0 fails with
                // SerializationException.
                val elementIndex: Int = compositeDecoder.decodeElementIndex(descriptor = descriptor)
                when (elementIndex) {
                    -1 -> decoding = 0
                    // If the input repeats the link key, each occurrence is decoded in turn and
                    // the last value wins.
                    0 -> link = compositeDecoder.decodeNullableSerializableElement(descriptor= descriptor, index= elementIndex, deserializer= String.serializer(), previousValue = link)
                    else -> throw SerializationException("Unknown element index $elementIndex")
                }
                if (decoding == 0) {
                    break
                }
                
            }
        }
        compositeDecoder.endStructure(descriptor = descriptor)
        return WorldartRatings(link = link)
    }
    
    public override fun serialize(encoder: Encoder, `value`: WorldartRatings) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        // Example: with link = null and a format that skips defaults, the element is not written
        // and the output has no link key. A non-null link is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 0) || `value`.link != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor= descriptor, index= 0, serializer= String.serializer(), value= `value`.link)
        }
        
        compositeEncoder.endStructure(descriptor = descriptor)
    }
}
