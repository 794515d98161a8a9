/*
 * Fetches payment data through the repository's api and converts it with the repository's mapper.
 * Variant 0 loads payment types. Any other variant loads saved payment methods.
 */
package valvovia

import one.premier.feature.payment.data.PaymentRepositoryImpl

internal class PaymentMethodsLambda(
    @JvmField
    val repository: PaymentRepositoryImpl,
    @JvmField
    val variant: Int,
) : suspend () -> Any {
    public override suspend operator fun invoke(): Any {
        when(variant) {
            0 -> {
                // Errors thrown by the api call are not caught here and reach the caller.
                val response = repository.api.getPaymentTypes()
                return repository.paymentDtoMapper.mapPaymentTypes(response)
            }
            else -> {
                val response = repository.api.getSavedPaymentMethods()
                return repository.paymentDtoMapper.map(response)
            }
        }
    }
}
