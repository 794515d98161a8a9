package one.premier.feature.payment.data

import one.premier.core.network.ApiCallHandler
import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.payment.data.network.PaymentApi
import one.premier.feature.payment.data.network.mapper.PaymentDtoMapper
import one.premier.feature.payment.entity.CreatePayment
import one.premier.feature.payment.entity.ExtraPaymentMethodStatus
import one.premier.feature.payment.entity.PaymentInformation
import one.premier.feature.payment.entity.PaymentStatus
import one.premier.feature.payment.entity.PaymentType
import one.premier.feature.payment.entity.SavedCard
import one.premier.feature.payment.impl.domain.repository.PaymentRepository

/**
 * Every call runs inside apiCallHandler, which turns the mapped value into the ApiCallResult that
 * is returned.
 */
internal class PaymentRepositoryImpl(
    private val api: PaymentApi,
    private val apiCallHandler: ApiCallHandler,
    private val paymentDtoMapper: PaymentDtoMapper,
) : PaymentRepository {
    override suspend fun getPaymentTypes(): ApiCallResult<List<PaymentType>> =
        apiCallHandler {
            // Each DTO becomes a one-element list, so the result holds one PaymentType per DTO in
            // response order, and an empty response gives an empty list.
            api.getPaymentTypes()
                .flatMap { paymentMethodDto ->
                    with(paymentDtoMapper) {
                        listOf(paymentMethodDto.toPaymentType())
                    }
                }
        }

    override suspend fun getSavedMethods(): ApiCallResult<List<SavedCard>> =
        apiCallHandler {
            api.getSavedMethods()
                .map { paymentDtoMapper.map(it) }
        }

    override suspend fun createPayment(paymentInformation: PaymentInformation, analyticsHash: String?): ApiCallResult<CreatePayment> =
        apiCallHandler {
            // The to... conversions are extension members of the mapper and resolve only inside
            // this with scope.
            with(paymentDtoMapper) {
                // analyticsHash is passed through unchanged, including null.
                api.createPayment(paymentInformation.paymentInformationDto(), analyticsHash)
                    .toCreatePayment()
            }
        }

    override suspend fun getPaymentStatus(paymentId: String): ApiCallResult<PaymentStatus> =
        apiCallHandler {
            with(paymentDtoMapper) {
                api.getPaymentStatus(paymentId)
                    .toPaymentStatus()
            }
        }

    override suspend fun getExtraPaymentMethodStatus(paymentId: String): ApiCallResult<ExtraPaymentMethodStatus> =
        apiCallHandler {
            with(paymentDtoMapper) {
                api.getExtraPaymentMethodStatus(paymentId)
                    .toExtraPaymentMethodStatus()
            }
        }

    override suspend fun addExtraPaymentMethod(paymentInformation: PaymentInformation): ApiCallResult<CreatePayment> =
        apiCallHandler {
            with(paymentDtoMapper) {
                // Uses the same CreatePayment mapping as createPayment, so callers get the same
                // result type from both calls.
                api.addExtraPaymentMethod(paymentInformation.paymentInformationDto())
                    .toCreatePayment()
            }
        }
}
