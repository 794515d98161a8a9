/*
 * Writes a Boolean as its negation and negates it again on decode, so a stored false reads back as
 * true. A round trip through this serializer keeps the original value.
 */
package com.misavel.prevention

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object InvertedBooleanSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("InvertBoolean", PrimitiveKind.BOOLEAN)

    override fun deserialize(decoder: Decoder): Boolean =
        !decoder.decodeBoolean()

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(!value)
    }
}
