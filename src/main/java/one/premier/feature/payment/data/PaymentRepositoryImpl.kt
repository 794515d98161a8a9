/*
 * Bridges the payment domain to the network API: each method calls one PaymentApi endpoint inside
 * apiCallHandler, so its value comes back wrapped as an ApiCallResult. PaymentDtoMapper converts
 * in both directions. It turns domain PaymentInformation into request bodies before a call and
 * response payloads into domain entities after it. The class holds only its dependencies and keeps
 * no state between calls, so the methods can be called in any order.
 */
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

internal class PaymentRepositoryImpl(
    internal val api: PaymentApi,
    private val apiCallHandler: ApiCallHandler,
    internal val paymentDtoMapper: PaymentDtoMapper,
) : PaymentRepository {
    override suspend fun getPaymentTypes(): ApiCallResult<List<PaymentType>> =
        apiCallHandler {
            // Types in response order; an empty response gives an empty list.
            paymentDtoMapper.mapPaymentTypes(api.getPaymentTypes())
        }

    override suspend fun getSavedMethods(): ApiCallResult<List<SavedCard>> =
        apiCallHandler {
            // The whole response is mapped here, unlike the status and creation calls, which map
            // only its result field.
            paymentDtoMapper.map(api.getSavedPaymentMethods())
        }

    override suspend fun createPayment(paymentInformation: PaymentInformation, analyticsHash: String?): ApiCallResult<CreatePayment> =
        apiCallHandler {
            // with brings the mapper's overloaded map functions into scope. The inner map turns
            // the input and its optional analytics hash into the request. The outer map converts
            // the response's result field into CreatePayment.
            with(paymentDtoMapper) {
                map(api.createPayment(map(paymentInformation, analyticsHash)).result)
            }
        }

    override suspend fun getPaymentStatus(paymentId: String): ApiCallResult<PaymentStatus> =
        apiCallHandler {
            with(paymentDtoMapper) {
                map(api.getPaymentStatus(paymentId).result)
            }
        }

    override suspend fun getExtraPaymentMethodStatus(paymentId: String): ApiCallResult<ExtraPaymentMethodStatus> =
        apiCallHandler {
            with(paymentDtoMapper) {
                map(api.getExtraPaymentMethodStatus(paymentId).result)
            }
        }

    override suspend fun addExtraPaymentMethod(paymentInformation: PaymentInformation): ApiCallResult<CreatePayment> =
        apiCallHandler {
            with(paymentDtoMapper) {
                // The one-argument map overload is used here, so no analytics hash is sent, unlike
                // createPayment.
                map(api.addExtraPaymentMethod(map(paymentInformation)).result)
            }
        }
}
