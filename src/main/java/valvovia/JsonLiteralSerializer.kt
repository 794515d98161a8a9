/*
 * Serializes kotlinx JsonLiteral values. Decoding needs a JSON decoder and accepts only a literal
 * element. Encoding tries typed encodings in a fixed order, so unquoted literals keep their number
 * or boolean type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.verify
import kotlinx.serialization.json.internal.JsonDecodingException

object JsonLiteralSerializer : KSerializer<JsonLiteral> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): JsonLiteral {
        val input = decoder.asJsonDecoder()
        val element = input.decodeJsonElement()
        // Any other element, such as an object, an array or JsonNull, fails with a decoding error
        // that carries the element's text.
        if (element !is JsonLiteral) throw JsonDecodingException(
            -1,
            "Unexpected JSON element, expected JsonLiteral, had ${element::class}",
            element.toString()
        )

        return element
    }

    override fun serialize(encoder: Encoder, value: JsonLiteral) {
        encoder.verify()
        if (value.isString) {
            encoder.encodeString(value.content)
            return
        }

        // A literal bound to an inline descriptor is written as its raw string through that inline
        // encoder.
        if (value.coerceToInlineType != null) {
            encoder.encodeInline(value.coerceToInlineType!!).encodeString(value.content)
            return
        }

        // Order matters: "123" becomes a Long, "1.5" a Double and "true" a Boolean, and anything
        // else stays a string. "18446744073709551615" overflows Long but fits ULong, so it goes
        // through the ULong inline encoder as the Long -1.
        value.content.toLongOrNull()?.let { encoder.encodeLong(it); return }
        value.content.toULongOrNull()?.let {
            encoder.encodeInline(ULong.serializer().descriptor).encodeLong(
                it.toLong()
            ); return
        }
        value.content.toDoubleOrNull()?.let { encoder.encodeDouble(it); return }
        value.content.toBooleanStrictOrNull()?.let { encoder.encodeBoolean(it); return }

        encoder.encodeString(value.content)
    }
}
