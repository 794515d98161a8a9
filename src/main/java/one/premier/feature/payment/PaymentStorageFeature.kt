/*
 * String-keyed store for PaymentData, and reads return a nullable PaymentData.
 */
package one.premier.feature.payment

import one.premier.feature.payment.entity.PaymentData

interface PaymentStorageFeature {
    fun savePaymentData(key: String, paymentData: PaymentData)

    fun getPaymentData(key: String): PaymentData?

    fun removePaymentData(key: String)
}
