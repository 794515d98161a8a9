/*
 * Serializes a Kotlin Duration as a plain Long, reusing Long's descriptor so formats see a
 * primitive number.
 */
package com.misavel.prevention

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DurationSerializer3 : KSerializer<Duration> {
    override val descriptor: SerialDescriptor = Long.serializer().descriptor

    // Written and read back as whole milliseconds
    override fun serialize(encoder: Encoder, value: Duration) {
        // Truncates sub-millisecond parts, so 1.9 ms is written and read back as 1 ms.
        encoder.encodeLong(value.inWholeMilliseconds)
    }

    override fun deserialize(decoder: Decoder): Duration = decoder.decodeLong().milliseconds
}
