/*
 * Converts a boolean between its serialized form and its in-app value with the sense flipped in
 * both directions, and gives null for anything it cannot read.
 */
package com.misavel.prevention

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object InvertBooleanSerializer : KSerializer<Boolean?> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("InvertBooleanFromString", PrimitiveKind.BOOLEAN)

    override fun serialize(encoder: Encoder, value: Boolean?) {
        value?.let {
            // Writes the opposite value, so true is encoded as false. A null value is written as null.
            encoder.encodeBoolean(!it)
        } ?: encoder.encodeNull()
    }

    override fun deserialize(decoder: Decoder): Boolean? {
        // toBooleanStrict accepts only the exact, case-sensitive texts "true" and "false", so
        // "true" decodes to false, "false" to true, and "TRUE" or "yes" to null.
        return runCatching { !decoder.decodeString().toBooleanStrict() }
            .getOrNull()
    }
}
