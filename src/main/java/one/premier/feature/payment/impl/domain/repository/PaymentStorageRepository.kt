/*
 * Stores, reads and removes PaymentData by string key; get may yield null.
 */
package one.premier.feature.payment.impl.domain.repository

import one.premier.feature.payment.entity.PaymentData

interface PaymentStorageRepository {
    fun put(key: String, paymentData: PaymentData)

    fun get(key: String): PaymentData?

    fun remove(key: String)
}
