package com.misavel.prevention

import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DurationSerializer2 : KSerializer<Duration?> {

    override val descriptor: SerialDescriptor = Duration.serializer().descriptor

    override fun deserialize(decoder: Decoder): Duration? {
        // Any failure while reading becomes null instead of an exception.
        return runCatching {  Duration.serializer().deserialize(decoder) }.getOrNull()
    }

    override fun serialize(encoder: Encoder, value: Duration?) {
        encodeDuration(encoder, value)
    }

    // Written as whole milliseconds; a null duration is written as null.
    private fun encodeDuration(encoder: Encoder, duration: Duration?) {
        // Truncated to whole milliseconds. For example, 1.5 seconds writes 1500 and 0.4
        // milliseconds writes 0.
        duration?.inWholeMilliseconds?.let {
            encoder.encodeLong(it)
        } ?: encoder.encodeNull()
    }
}
