/*
 * Retrofit service whose suspend calls fetch payment types and saved methods, create a payment or
 * add an extra payment method, and poll their status. Path templates come from the constants file.
 * Each {paymentId} placeholder is filled by the @Path argument named "paymentId", so the constant
 * and the annotation name must stay identical.
 */
package one.premier.feature.payment.data.network

import one.premier.feature.payment.data.network.entity.CreatePaymentRequestDto
import one.premier.feature.payment.data.network.entity.CreatePaymentResultDto
import one.premier.feature.payment.data.network.entity.PaymentStatusResultDto
import one.premier.feature.payment.data.network.entity.PaymentTypeDto
import one.premier.feature.payment.data.network.entity.SavedCardDto
import one.premier.feature.payment.data.network.entity.StatusExtraPaymentMethodResultDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface PaymentApi {

    @GET(OC_PAYMENT_TYPES_PATH)
    suspend fun getPaymentTypes(): List<PaymentTypeDto>

    @GET(OC_PAYMENTS_SAVED_PATH)
    suspend fun getSavedPaymentMethods(): List<SavedCardDto>

    @POST(PAYMENT_CREATE_PATH)
    suspend fun createPayment(
        @Body body: CreatePaymentRequestDto
    ): CreatePaymentResultDto

    /**
     * Uses the same request and result types as createPayment and differs only by endpoint.
     */
    @POST("/app/v2/pay/payment-methods/add")
    suspend fun addExtraPaymentMethod(
        @Body body: CreatePaymentRequestDto
    ): CreatePaymentResultDto

    /**
     * With paymentId "42", the request path becomes /app/v2/pay/payments/42/payment-method.
     */
    @GET("/app/v2/pay/payments/${OC_PAYMENT_PAYMENT_ID_PARAM}/payment-method")
    suspend fun getExtraPaymentMethodStatus(
        @Path("paymentId") paymentId: String,
    ): StatusExtraPaymentMethodResultDto

    @GET(PAYMENT_STATUS_PATH)
    suspend fun getPaymentStatus(
        @Path("paymentId") paymentId: String
    ): PaymentStatusResultDto
}
