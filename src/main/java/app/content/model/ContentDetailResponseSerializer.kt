/*
 * Converts ContentDetailResponse to and from any kotlinx.serialization format by hand, over an
 * 18-element descriptor. The element indices fixed by the addElement order are shared by
 * childSerializers, deserialize, serialize and the class's elementSerializers, so all four must
 * change together. Decoding reads either sequentially or key by key, records each element seen as
 * a bit in a mask, and hands values and mask to the class's deserialization constructor for
 * validation and defaults. Encoding writes required elements unconditionally and omits the three
 * optional Booleans when they hold their defaults, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.content.model

import app.serializers.IdNameResponse
import app.serializers.RatingsResponse

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ContentDetailResponseSerializer : GeneratedSerializer<ContentDetailResponse> {
    /**
     * The string is the serial name formats see. The second addElement argument marks an element
     * optional; only hasPlaylist, enable and isAnime pass true, matching the bits the constructor
     * lets stay unset.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "app.pellavia.mobile.data.content.model.ContentDetailResponse",
        this, 18
    ).also { pluginClassDesc ->
        pluginClassDesc.addElement("actors", false)
        // This is index 1. Each addElement call takes the next index, so inserting or reordering a
        // line shifts every later index used below.
        pluginClassDesc.addElement("composers", false)
        pluginClassDesc.addElement("countries", false)
        pluginClassDesc.addElement("designers", false)
        pluginClassDesc.addElement("detail", false)
        pluginClassDesc.addElement("directors", false)
        pluginClassDesc.addElement("editors", false)
        pluginClassDesc.addElement("genres", false)
        pluginClassDesc.addElement("id", false)
        // Indices 9 to 11 are the optional elements: bits 0x200, 0x400 and 0x800 in the decode
        // mask.
        pluginClassDesc.addElement("hasPlaylist", true)
        pluginClassDesc.addElement("enable", true)
        pluginClassDesc.addElement("isAnime", true)
        // isFavorite is required even though it is a Boolean like the three above.
        pluginClassDesc.addElement("isFavorite", false)
        pluginClassDesc.addElement("operators", false)
        pluginClassDesc.addElement("producers", false)
        pluginClassDesc.addElement("rating", false)
        pluginClassDesc.addElement("type", false)
        pluginClassDesc.addElement("writers", false)
    }

    /**
     * Returns one serializer per element in index order, filling the null slots of
     * elementSerializers with Detail, Int, Boolean, RatingsResponse and String serializers. The
     * descriptor, built with this object as its generated serializer, takes its element
     * descriptors from this list.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val rtn = ContentDetailResponse
        return arrayOf(
            rtn.elementSerializers[0]!!, rtn.elementSerializers[1]!!, rtn.elementSerializers[2]!!,
            rtn.elementSerializers[3]!!, Detail.serializer(), rtn.elementSerializers[5]!!,
            rtn.elementSerializers[6]!!, rtn.elementSerializers[7]!!,
            IntSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer,
            rtn.elementSerializers[13]!!, rtn.elementSerializers[14]!!, RatingsResponse.serializer(), StringSerializer,
            rtn.elementSerializers[17]!!
        )
    }

    /**
     * Reads one structure and returns the object built from whatever elements appeared. Validation
     * and defaults happen only in the constructor called at the end.
     */
    override fun deserialize(decoder: Decoder): ContentDetailResponse {
        val rtn = ContentDetailResponse
        val dec = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var local0: List<IdNameResponse>? = null
        var local1: List<IdNameResponse>? = null
        var local2: List<IdNameResponse>? = null
        var local3: List<IdNameResponse>? = null
        var local4: Detail? = null
        var local5: List<IdNameResponse>? = null
        var local6: List<IdNameResponse>? = null
        var local7: List<IdNameResponse>? = null
        // Primitive locals start at 0 or false. These placeholders reach the constructor when an
        // element is absent: required ones then fail the mask check, and optional ones are
        // replaced by defaults.
        var local8 = 0
        var local9 = false
        var local10 = false
        var local11 = false
        var local12 = false
        var local13: List<IdNameResponse>? = null
        var local14: List<IdNameResponse>? = null
        var local15: RatingsResponse? = null
        var local16: String? = null
        var local17: List<IdNameResponse>? = null
        when {
            // This branch is taken only when the decoder reports that all elements come in index
            // order with none skipped. Every element is then read exactly once, with no index
            // loop.
            dec.decodeSequentially() -> {
                local0 = dec.decodeSerializableElement(descriptor, 0, rtn.elementSerializers[0]!!)
                local1 = dec.decodeSerializableElement(descriptor, 1, rtn.elementSerializers[1]!!)
                local2 = dec.decodeSerializableElement(descriptor, 2, rtn.elementSerializers[2]!!)
                local3 = dec.decodeSerializableElement(descriptor, 3, rtn.elementSerializers[3]!!)
                local4 = dec.decodeSerializableElement(descriptor, 4, Detail.serializer())
                local5 = dec.decodeSerializableElement(descriptor, 5, rtn.elementSerializers[5]!!)
                local6 = dec.decodeSerializableElement(descriptor, 6, rtn.elementSerializers[6]!!)
                local7 = dec.decodeSerializableElement(descriptor, 7, rtn.elementSerializers[7]!!)
                local8 = dec.decodeIntElement(descriptor, 8)
                local9 = dec.decodeBooleanElement(descriptor, 9)
                local10 = dec.decodeBooleanElement(descriptor, 10)
                local11 = dec.decodeBooleanElement(descriptor, 11)
                local12 = dec.decodeBooleanElement(descriptor, 12)
                local13 = dec.decodeSerializableElement(descriptor, 13, rtn.elementSerializers[13]!!)
                local14 = dec.decodeSerializableElement(descriptor, 14, rtn.elementSerializers[14]!!)
                local15 = dec.decodeSerializableElement(descriptor, 15, RatingsResponse.serializer())
                local16 = dec.decodeStringElement(descriptor, 16)
                local17 = dec.decodeSerializableElement(descriptor, 17, rtn.elementSerializers[17]!!)
                // All 18 bits are set, i.e. 0x3ffff, since every element was read.
                bitMask0 = 0b111111111111111111
            }
            else -> loop@ while (true) {
                // Each key the decoder meets yields its element index; the matching branch stores
                // the value and sets bit 1 shl index (index 9 sets 0x200, for example). A repeated
                // key overwrites the local and sets the same bit again. Any index outside 0..17
                // throws UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The value decoded so far, or null, is passed as this element's previous
                        // value.
                        local0 = dec.decodeSerializableElement(descriptor, 0, rtn.elementSerializers[0]!!, local0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        local1 = dec.decodeSerializableElement(descriptor, 1, rtn.elementSerializers[1]!!, local1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        local2 = dec.decodeSerializableElement(descriptor, 2, rtn.elementSerializers[2]!!, local2)
                        bitMask0 = bitMask0 or 0b100
                    }
                    3 -> {
                        local3 = dec.decodeSerializableElement(descriptor, 3, rtn.elementSerializers[3]!!, local3)
                        bitMask0 = bitMask0 or 0b1000
                    }
                    4 -> {
                        local4 = dec.decodeSerializableElement(descriptor, 4, Detail.serializer(), local4)
                        bitMask0 = bitMask0 or 0b10000
                    }
                    5 -> {
                        local5 = dec.decodeSerializableElement(descriptor, 5, rtn.elementSerializers[5]!!, local5)
                        bitMask0 = bitMask0 or 0b100000
                    }
                    6 -> {
                        local6 = dec.decodeSerializableElement(descriptor, 6, rtn.elementSerializers[6]!!, local6)
                        bitMask0 = bitMask0 or 0b1000000
                    }
                    7 -> {
                        local7 = dec.decodeSerializableElement(descriptor, 7, rtn.elementSerializers[7]!!, local7)
                        bitMask0 = bitMask0 or 0b10000000
                    }
                    8 -> {
                        // Primitive elements use the typed element calls, which take no previous
                        // value.
                        local8 = dec.decodeIntElement(descriptor, 8)
                        bitMask0 = bitMask0 or 0b100000000
                    }
                    9 -> {
                        local9 = dec.decodeBooleanElement(descriptor, 9)
                        bitMask0 = bitMask0 or 0b1000000000
                    }
                    10 -> {
                        local10 = dec.decodeBooleanElement(descriptor, 10)
                        bitMask0 = bitMask0 or 0b10000000000
                    }
                    11 -> {
                        local11 = dec.decodeBooleanElement(descriptor, 11)
                        bitMask0 = bitMask0 or 0b100000000000
                    }
                    12 -> {
                        local12 = dec.decodeBooleanElement(descriptor, 12)
                        bitMask0 = bitMask0 or 0b1000000000000
                    }
                    13 -> {
                        local13 = dec.decodeSerializableElement(descriptor, 13, rtn.elementSerializers[13]!!, local13)
                        bitMask0 = bitMask0 or 0b10000000000000
                    }
                    14 -> {
                        local14 = dec.decodeSerializableElement(descriptor, 14, rtn.elementSerializers[14]!!, local14)
                        bitMask0 = bitMask0 or 0b100000000000000
                    }
                    15 -> {
                        local15 = dec.decodeSerializableElement(descriptor, 15, RatingsResponse.serializer(), local15)
                        bitMask0 = bitMask0 or 0b1000000000000000
                    }
                    16 -> {
                        local16 = dec.decodeStringElement(descriptor, 16)
                        bitMask0 = bitMask0 or 0b10000000000000000
                    }
                    17 -> {
                        local17 = dec.decodeSerializableElement(descriptor, 17, rtn.elementSerializers[17]!!, local17)
                        bitMask0 = bitMask0 or 0b100000000000000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is ended before construction, so the decoder has consumed the whole object
        // even if the constructor then throws for a missing element.
        dec.endStructure(descriptor)
        // Example: input lacking only isAnime gives bitMask0 0x3f7ff. Masked with 0x3f1ff it still
        // matches, so construction succeeds and isAnime becomes false.
        return ContentDetailResponse(
            bitMask0, local0, local1, local2, local3, local4,
            local5, local6, local7, local8, local9, local10, local11, local12,
            local13, local14, local15, local16, local17
        )
    }

    /**
     * Writes elements in index order with the same serializers deserialize uses, matching the
     * sequential decoding path.
     */
    override fun serialize(encoder: Encoder, value: ContentDetailResponse) {
        val rtn = ContentDetailResponse
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, rtn.elementSerializers[0]!!, value.actors)
        output.encodeSerializableElement(descriptor, 1, rtn.elementSerializers[1]!!, value.composers)
        output.encodeSerializableElement(descriptor, 2, rtn.elementSerializers[2]!!, value.countries)
        output.encodeSerializableElement(descriptor, 3, rtn.elementSerializers[3]!!, value.designers)
        output.encodeSerializableElement(descriptor, 4, Detail.serializer(), value.detail)
        output.encodeSerializableElement(descriptor, 5, rtn.elementSerializers[5]!!, value.directors)
        output.encodeSerializableElement(descriptor, 6, rtn.elementSerializers[6]!!, value.editors)
        output.encodeSerializableElement(descriptor, 7, rtn.elementSerializers[7]!!, value.genres)
        output.encodeIntElement(descriptor, 8, value.id)
        // hasPlaylist is written when the format asks for defaults or when it is false, its
        // non-default value. With defaults off, true is omitted and decoding restores it as true.
        if (output.shouldEncodeElementDefault(descriptor, 9) || !value.hasPlaylist) {
            output.encodeBooleanElement(descriptor, 9, value.hasPlaylist)
        }
        // The same rule applies to enable, whose default is also true.
        if (output.shouldEncodeElementDefault(descriptor, 10) || !value.enable) {
            output.encodeBooleanElement(descriptor, 10, value.enable)
        }
        // isAnime defaults to false, so here the value is written when it is true.
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.isAnime) {
            output.encodeBooleanElement(descriptor, 11, value.isAnime)
        }
        // isFavorite has no default and is always written.
        output.encodeBooleanElement(descriptor, 12, value.isFavorite)
        output.encodeSerializableElement(descriptor, 13, rtn.elementSerializers[13]!!, value.operators)
        output.encodeSerializableElement(descriptor, 14, rtn.elementSerializers[14]!!, value.producers)
        output.encodeSerializableElement(descriptor, 15, RatingsResponse.serializer(), value.rating)
        output.encodeStringElement(descriptor, 16, value.type)
        output.encodeSerializableElement(descriptor, 17, rtn.elementSerializers[17]!!, value.writers)
        output.endStructure(descriptor)
    }
}
