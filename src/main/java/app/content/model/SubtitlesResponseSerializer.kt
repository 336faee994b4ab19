/*
 * Encodes and decodes SubtitlesResponse as a structure of three strings. deserialize gathers the
 * strings plus one bit per element seen, then relies on the class's deserialization constructor to
 * reject incomplete input. serialize always writes all three strings in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.content.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SubtitlesResponseSerializer : GeneratedSerializer<SubtitlesResponse> {
    /**
     * Element 0 appears under the key languageCode in encoded form, while the class calls it code.
     * Positions, not names, connect descriptor elements to properties, so the key can differ.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "app.pellavia.mobile.data.content.model.SubtitlesResponse",
        this, 3
    ).also { pluginClassDesc ->
        pluginClassDesc.addElement("languageCode", false)
        pluginClassDesc.addElement("name", false)
        pluginClassDesc.addElement("link", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer, StringSerializer
    )

    override fun deserialize(decoder: Decoder): SubtitlesResponse {
        val dec = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        when {
            // Sequential decoding reads the three strings in order and marks all bits, 0b111.
            dec.decodeSequentially() -> {
                local0 = dec.decodeStringElement(descriptor, 0)
                local1 = dec.decodeStringElement(descriptor, 1)
                local2 = dec.decodeStringElement(descriptor, 2)
                bitMask0 = 0b111
            }
            else -> loop@ while (true) {
                // Otherwise keys arrive in any order and each sets its bit. A repeated key
                // overwrites the earlier string, and an index other than 0, 1 or 2 throws
                // UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = dec.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        local1 = dec.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        local2 = dec.decodeStringElement(descriptor, 2)
                        bitMask0 = bitMask0 or 0b100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // The constructor throws a missing-field error unless bitMask0 is 7.
        return SubtitlesResponse(bitMask0, local0, local1, local2)
    }

    /**
     * Writes code under the languageCode key, then name and link. No element is optional, so there
     * are no default checks.
     */
    override fun serialize(encoder: Encoder, value: SubtitlesResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.code)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeStringElement(descriptor, 2, value.link)
        output.endStructure(descriptor)
    }
}
