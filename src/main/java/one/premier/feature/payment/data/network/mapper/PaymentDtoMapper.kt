/*
 * Translates between the payment feature's domain entities and the network DTOs. One overload
 * turns PaymentInformation into the outgoing create-payment request, and the others turn status,
 * saved-card and create-payment responses back into domain objects. Enum values cross over by
 * matching constant names, so a name that exists on one side but not the other makes valueOf
 * throw; mapPaymentTypes is the exception and drops unmatched names instead. Nullable nested DTO
 * parts stay null in the result, while null cancellation reasons become empty strings.
 */
package one.premier.feature.payment.data.network.mapper

import one.premier.feature.payment.data.network.entity.CreatePaymentDto
import one.premier.feature.payment.data.network.entity.CreatePaymentRequestDto
import one.premier.feature.payment.data.network.entity.ExtraPaymentMethodStatusDto
import one.premier.feature.payment.data.network.entity.PaymentConfirmationDto
import one.premier.feature.payment.data.network.entity.PaymentMetadataDto
import one.premier.feature.payment.data.network.entity.PaymentMethodDto
import one.premier.feature.payment.data.network.entity.PaymentStatusDto
import one.premier.feature.payment.data.network.entity.PaymentTypeDto
import one.premier.feature.payment.data.network.entity.SavedCardDto
import one.premier.feature.payment.entity.BillPaymentStatus
import one.premier.feature.payment.entity.Card
import one.premier.feature.payment.entity.Confirmation
import one.premier.feature.payment.entity.CreatePayment
import one.premier.feature.payment.entity.ExtraPaymentMethod
import one.premier.feature.payment.entity.ExtraPaymentMethodStatus
import one.premier.feature.payment.entity.PaymentInformation
import one.premier.feature.payment.entity.PaymentType
import one.premier.feature.payment.entity.SavedCard
import one.premier.feature.payment.entity.SavedPaymentMethod
import one.premier.feature.payment.entity.Status
import one.premier.feature.payment.entity.SubscriptionStatus
import one.premier.feature.payment.entity.TypeLogo

/**
 * Holds no state, and every method builds its result only from its arguments, so one instance can
 * be shared across calls.
 */
internal class PaymentDtoMapper {

    /**
     * The operation UUID is sent as the idempotence key, and the payment type is sent as its
     * lowercased constant name, so a constant named CARD would go out as card. A null confirmation
     * leaves the request's confirmation null.
     */
    fun map(paymentInformation: PaymentInformation, analyticsHash: String? = null): CreatePaymentRequestDto =
        CreatePaymentRequestDto(
            confirmation =  paymentInformation.confirmation ?.let { PaymentConfirmationDto(it.type, it.returnUrl) },
            metadata = PaymentMetadataDto(
                analyticsHash = analyticsHash,
                idempotenceKey = paymentInformation.operationUUID,
                shop = paymentInformation.shopId,
                tariffCode = paymentInformation.tariffId
            ),
            paymentMethod = PaymentMethodDto(
                type = paymentInformation.paymentType.name.lowercase(),
                paymentMethodId = paymentInformation.paymentMethodId,
                paymentToken = paymentInformation.paymentToken
            ),
        )

    /**
     * The DTO status is matched to Status by constant name, and a null cancellationReason becomes
     * an empty string. The nested confirmation and subscription are copied field by field only
     * when they are present.
     */
    fun map(from: PaymentStatusDto) : BillPaymentStatus {
        return BillPaymentStatus(
            status = Status.valueOf(from.status.name),
            cancellationReason = from.cancellationReason.orEmpty(),
            confirmation = from.confirmation?.let { Confirmation(
                type = it.type,
                returnUrl = it.returnUrl,
                confirmationUrl = it.confirmationUrl,
                confirmationData = it.confirmationData,
                deepLink = it.deepLink
            ) },
            subscription = from.subscription?.let { SubscriptionStatus(
                billingPeriodExpired = it.billingPeriodExpired,
                productCode = it.productCode,
                productTitle = it.productTittle,
                nextPaymentValue = it.nextPaymentValue,
                enabledRecurringPayment = it.enabledRecurringPayment
            )}
        )
    }

    /**
     * Works like the PaymentStatusDto overload, but the status comes from paymentStatus and the
     * nested part is the extra payment method's type and id.
     */
    fun map(from: ExtraPaymentMethodStatusDto): ExtraPaymentMethodStatus =
        ExtraPaymentMethodStatus(
            status = Status.valueOf(from.paymentStatus.name),
            cancellationReason = from.cancellationReason.orEmpty(),
            confirmation = from.confirmation?.let { Confirmation(
                type = it.type,
                returnUrl = it.returnUrl,
                confirmationUrl = it.confirmationUrl,
                confirmationData = it.confirmationData,
                deepLink = it.deepLink
            ) },
            paymentMethod = from.paymentMethod?.let { ExtraPaymentMethod(
                type = it.type,
                id = it.id
            ) }
        )

    fun map(from: List<SavedCardDto>): List<SavedCard> =
        from.map {
            // Produces one SavedCard per DTO in the same order, so an empty list gives an empty
            // list. Unlike mapPaymentTypes, a saved method type with no matching PaymentType name
            // throws instead of being skipped.
            SavedCard(
                paymentMethodId = it.paymentId,
                paymentMethod = it.paymentMethod?.let { SavedPaymentMethod(
                    type = PaymentType.valueOf(it.type.name),
                    id = it.id,
                ) },
                card = it.card?.let { Card(
                    last4 = it.last4
                ) },
                cardTypeLogo = it.cardTypeLogo?.let { TypeLogo(
                    url = it.url
                ) },
                createdDate = it.createdDate,
                active = it.active,
                bankLogo = it.bankLogo?.let { TypeLogo(
                    url = it.url
                ) },
                backgroundColor = it.backgroundColor
            )
        }

    fun map(from: CreatePaymentDto): CreatePayment =
        CreatePayment(
            paymentId = from.paymentId,
            status = Status.valueOf(from.status.name)
        )

    /**
     * Names that PaymentType.fromName cannot resolve yield null and are dropped by mapNotNull, so
     * the result can be shorter than the input.
     */
    fun mapPaymentTypes(from: List<PaymentTypeDto>): List<PaymentType> =
        from.mapNotNull { PaymentType.fromName(it.name) }
}
