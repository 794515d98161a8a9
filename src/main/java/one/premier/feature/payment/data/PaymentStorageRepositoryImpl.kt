/*
 * Keeps payment data under string keys, with StorageDtoMapper converting between the domain
 * PaymentData and the storage form of PaymentStorage on each read and write.
 */
package one.premier.feature.payment.data

import one.premier.feature.payment.data.storage.PaymentStorage
import one.premier.feature.payment.data.storage.mapper.StorageDtoMapper
import one.premier.feature.payment.entity.PaymentData
import one.premier.feature.payment.impl.domain.repository.PaymentStorageRepository

internal class PaymentStorageRepositoryImpl(
    private val storage: PaymentStorage,
    private val mapper: StorageDtoMapper,
) : PaymentStorageRepository {

    override fun get(key: String): PaymentData? {
        // A missing key returns null without calling the mapper.
        return storage.get(key)?.let { data ->
            mapper.map(data)
        }
    }

    override fun put(key: String, paymentData: PaymentData) {
        // Converted before writing, so storage only receives its own data type.
        val data = mapper.map(paymentData)
        storage.put(key, data)
    }

    override fun remove(key: String) {
        storage.remove(key)
    }
}
