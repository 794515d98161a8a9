package com.misavel.prevention

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Deserializer for boolean attributes received as strings.
 *
 * Only the exact values `true` and `false` are accepted; any other value
 * deserializes to `null` instead of throwing.
 */
@OptIn(ExperimentalSerializationApi::class)
object BooleanFromStringSerializer: KSerializer<Boolean?> {

    override val descriptor = PrimitiveSerialDescriptor("BooleanFromString", PrimitiveKind.BOOLEAN)

    /**
     * A null value is written as null, so no boolean appears in the output for it.
     */
    override fun serialize(encoder: Encoder, value: Boolean?) = encodeNullable(encoder, value)

    fun encodeNullable(encoder: Encoder, value: Boolean?) {
        if (value != null)
            encoder.encodeBoolean(value)
        else
            encoder.encodeNull()
    }

    /**
     * toBooleanStrict accepts only exact lowercase "true" or "false", so "True" or "1" throw.
     * runCatching turns that, or a non-string value, into null.
     */
    override fun deserialize(decoder: Decoder): Boolean? = runCatching {
        decoder.decodeString().toBooleanStrict()
    }.getOrNull()

}
