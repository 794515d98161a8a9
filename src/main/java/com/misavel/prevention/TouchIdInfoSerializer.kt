/*
 * Serializer that declares TouchIdInfo as a boolean primitive in its descriptor, yet encoding
 * emits no value and decoding builds a default instance.
 */
package com.misavel.prevention

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TouchIdInfoSerializer : KSerializer<TouchIdInfo> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("TouchIdInfo", PrimitiveKind.BOOLEAN)

    override fun serialize(encoder: Encoder, value: TouchIdInfo) {
        // Nothing is written for this value.
    }

    override fun deserialize(decoder: Decoder): TouchIdInfo {
        // Every decode returns a new default-constructed instance, whatever the input.
        return TouchIdInfo()
    }
}
