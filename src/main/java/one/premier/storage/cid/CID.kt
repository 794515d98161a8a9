/*
 * Returns one persisted client identifier: it reads the value under KEY_CID from a lazily created
 * storage accessor and, when that value is absent or blank, builds a new "random.seconds" string,
 * stores it and returns it, so later calls reuse the stored value.
 */
package one.premier.storage.cid

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.truncate
import kotlin.random.Random
import one.premier.base.storage.datalayer.IStorageAccessor

object CID {

    private val storageAccessor: IStorageAccessor by lazy {
        ChromecastStorage.createStorageAccessor(
            storageId = "CIDPROVIDER",
        )
    }

    /**
     * Не использовать напрямую, вызывать через интерфейс DeviceInfoFeature.getCid()
     */
    @Deprecated("Используйте DeviceInfoFeature.getCid() вместо прямого вызова CID.getOrCreate()")
    fun getOrCreate(): String {
        return storageAccessor.get(KEY_CID, String::class)
            ?.takeIf { it.isNotBlank() }
            ?: run {
                // Whole number in [0, 10^10); for example, 0.25 gives 2500000000.
                val random = truncate(Random.nextDouble() * CID_MAX_VALUE)
                val tick = truncate((Date().time / TimeUnit.SECONDS.toMillis(1)).toDouble())
                // Plain strings keep both parts free of exponent notation.
                val cid = "${random.toBigDecimal().toPlainString()}.${tick.toBigDecimal().toPlainString()}"
                storageAccessor.put(KEY_CID, cid)
                cid
            }
    }

    private const val KEY_CID = "KEY_CID"
    private const val CID_MAX_VALUE = 10_000_000_000L
}
