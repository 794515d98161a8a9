/*
 * Public payment contract. generateOperationUUID is synchronous and every other method suspends.
 * Payment methods and saved cards are listed separately. Creating a payment and adding an extra
 * method both take PaymentInformation and return PaymentResult. Each has its own status lookup by
 * a payment id string.
 */
package one.premier.feature.payment

import one.premier.feature.payment.entity.PaymentInformation
import one.premier.feature.payment.entity.result.PaymentResult
import one.premier.feature.payment.entity.result.PaymentStatusResult
import one.premier.feature.payment.entity.result.PaymentTypesResult
import one.premier.feature.payment.entity.result.SavedCardsResult

interface PaymentFeature {
    fun generateOperationUUID(): String

    suspend fun getPaymentTypes(): PaymentTypesResult

    suspend fun createPayment(paymentInformation: PaymentInformation): PaymentResult

    suspend fun getPaymentStatus(paymentId: String): PaymentStatusResult

    suspend fun getSavedCards(): SavedCardsResult

    suspend fun addExtraPaymentMethod(paymentInformation: PaymentInformation): PaymentResult

    suspend fun getExtraPaymentMethodStatus(paymentId: String): PaymentStatusResult
}
