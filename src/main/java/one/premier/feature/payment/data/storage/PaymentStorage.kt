/*
 * Caches payment details in a key-value storage for three minutes: put wraps them with an absolute
 * expiry time, and get returns them only while that time is still ahead.
 */
package one.premier.feature.payment.data.storage

import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.feature.payment.data.storage.entity.PaymentDataExpireDto
import one.premier.feature.payment.data.storage.entity.PaymentExpireDto
import kotlin.time.Duration.Companion.minutes

internal class PaymentStorage(private val storage: IStorageAccessor) {

    fun get(key: String): PaymentDataExpireDto? {
        val hold = storage.get(key, PaymentExpireDto::class)
        // A missing entry counts as expiry 0 and yields null, and an expired entry stays stored
        // until remove is called.
        return if ((hold?.timeExpire ?: 0) > System.currentTimeMillis()) {
            hold?.data
        } else {
            null
        }
    }

    fun put(key: String, paymentData: PaymentDataExpireDto) {
        val localTime = System.currentTimeMillis() + 3.minutes.inWholeMilliseconds
        storage.put(
            key,
            PaymentExpireDto(
                timeExpire = localTime,
                data = paymentData
            )
        )
    }

    fun remove(key: String) {
        storage.remove(key)
    }
}
