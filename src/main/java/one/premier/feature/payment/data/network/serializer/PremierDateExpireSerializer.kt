/*
 * Reads and writes PremierDate as a string in one fixed pattern. The same pattern is used for
 * decoding and encoding, so a value written out parses back with the same layout.
 */
package one.premier.feature.payment.data.network.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import one.premier.base.date.PremierDate
import one.premier.base.date.getDateString

internal class PremierDateExpireSerializer : KSerializer<PremierDate> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(SERIAL_NAME, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): PremierDate =
        PremierDate(
            date = decoder.decodeString(),
            pattern = EXPIRE_DATE_PATTERN
        )

    override fun serialize(encoder: Encoder,value: PremierDate) {
        encoder.encodeString(value.getDateString(EXPIRE_DATE_PATTERN))
    }

    private companion object {
        private const val SERIAL_NAME = "PremierDateExpireSerializer"
        /**
         * The quoted T and Z are literal characters in the pattern, so the text must contain them
         * exactly where they appear.
         */
        private const val EXPIRE_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

}
