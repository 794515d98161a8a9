/*
 * Reads an Int that arrives as text, and yields null instead of an error when the text is not a
 * valid number.
 */
package com.misavel.prevention

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object IntFromStringSerializer : KSerializer<Int?> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("IntFromString", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: Int?) {
        value?.let {
            encoder.encodeInt(it)
        } ?: encoder.encodeNull()
    }

    override fun deserialize(decoder: Decoder): Int? {
        // Any failure becomes null: "42" gives 42, while "4.2", "abc" or "3000000000" (outside the
        // Int range) give null.
        return runCatching { decoder.decodeString().toInt() }
            .getOrNull()
    }
}
