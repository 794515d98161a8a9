/*
 * A base kotlinx serializer that writes an enum as a single Int, with subclasses supplying the
 * enum-to-Int and Int-to-enum mappings.
 */
package com.misavel.prevention

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal abstract class EnumIntSerializer<E : Enum<E>>(
    serialName: String,
    private val serialize: (E) -> Int,
    private val deserialize: (Int) -> E
) : KSerializer<E> {
    /**
     * Declared as a primitive INT so formats encode the enum as a bare number instead of its name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: E) {
        encoder.encodeInt(serialize.invoke(value))
    }

    override fun deserialize(decoder: Decoder): E {
        val value = decoder.decodeInt()
        // An unknown number is handled only by the supplied mapping.
        return deserialize.invoke(value)
    }
}
