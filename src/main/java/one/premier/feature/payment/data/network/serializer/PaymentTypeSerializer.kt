/*
 * Lets kotlinx.serialization read and write PaymentTypeDto as a bare string. Decoding hands the
 * text to PaymentTypeDto.from, and encoding writes the DTO's value field, so a round trip relies
 * on from accepting what value produces.
 */
package one.premier.feature.payment.data.network.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import one.premier.feature.payment.data.network.entity.PaymentTypeDto

internal class PaymentTypeSerializer : KSerializer<PaymentTypeDto> {

    /**
     * A primitive string kind tells formats to expect a single string value rather than an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(SERIAL_NAME, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): PaymentTypeDto =
        PaymentTypeDto.from(decoder.decodeString())

    override fun serialize(encoder: Encoder,value: PaymentTypeDto) {
        encoder.encodeString(value.value)
    }

    private companion object {
        private const val SERIAL_NAME = "SavedPaymentType"
    }

}
