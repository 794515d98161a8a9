/*
 * Converts payment records both ways between the stored PaymentDataExpireDto and the PaymentData
 * entity, passing the same five fields by position.
 */
package one.premier.feature.payment.data.storage.mapper

import one.premier.feature.payment.data.storage.entity.PaymentDataExpireDto
import one.premier.feature.payment.entity.PaymentData

internal class StorageDtoMapper {

    /**
     * A null paymentData from storage becomes empty, so storing and reading back may not give the
     * original value.
     */
    fun map(from: PaymentDataExpireDto): PaymentData =
        PaymentData(
            from.paymentId,
            from.paymentUrl,
            from.paymentData.orEmpty(),
            from.tariffId,
            from.productId,
        )

    fun map(from: PaymentData): PaymentDataExpireDto =
        PaymentDataExpireDto(
            from.paymentId,
            from.paymentUrl,
            from.paymentData,
            from.tariffId,
            from.productId,
        )
}
