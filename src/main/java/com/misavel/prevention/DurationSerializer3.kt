package com.misavel.prevention

import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DurationSerializer3 : KSerializer<Duration> {
    override val descriptor: SerialDescriptor = Duration.serializer().descriptor

    // Written as whole milliseconds, read back with the standard Duration format
    override fun serialize(encoder: Encoder, value: Duration) {
        // Sub-millisecond parts are truncated, so 1.5 ms is written as 1. Infinite durations
        // become Long.MAX_VALUE.
        encoder.encodeLong(value.inWholeMilliseconds)
    }

    override fun deserialize(decoder: Decoder): Duration = Duration.serializer().deserialize(decoder)
}
