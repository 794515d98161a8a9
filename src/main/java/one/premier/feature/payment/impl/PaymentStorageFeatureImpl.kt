/*
 * Implements PaymentStorageFeature as a thin pass-through that maps get, save and remove of
 * PaymentData by string key one to one onto PaymentStorageRepository.
 */
package one.premier.feature.payment.impl

import one.premier.feature.payment.PaymentStorageFeature
import one.premier.feature.payment.entity.PaymentData
import one.premier.feature.payment.impl.domain.repository.PaymentStorageRepository

internal class PaymentStorageFeatureImpl(
    private val storageRepository: PaymentStorageRepository
): PaymentStorageFeature {

    /**
     * Null when the repository holds nothing for the key.
     */
    override fun getPaymentData(key: String): PaymentData? = storageRepository.get(key)
    override fun removePaymentData(key: String) = storageRepository.remove(key)
    override fun savePaymentData(key: String, paymentData: PaymentData) = storageRepository.put(key, paymentData)

}
