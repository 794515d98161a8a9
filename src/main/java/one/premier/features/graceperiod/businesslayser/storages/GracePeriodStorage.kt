/*
 * Keeps a map from product id to timestamp in memory. It loads the map from the storage accessor
 * on the first read and writes the whole map back after each update.
 */
package one.premier.features.graceperiod.businesslayser.storages

import one.premier.base.storage.datalayer.IStorageAccessor
import org.koin.java.KoinJavaComponent

class GracePeriodStorage {

    private val storageAccessor: IStorageAccessor by lazy { KoinJavaComponent.get<IStorageAccessor>(IStorageAccessor::class.java) }
    private var cache: MutableMap<String, String>? = null // в мапе productId и lastTimeStamp

    fun getTimeById(id: String): Long? {
        // Loaded from persistence once, and when no map is stored it starts empty.
        if (cache == null) cache = @Suppress("UNCHECKED_CAST") (storageAccessor.get(GRACE_TIME_STAMPS_KEY, MutableMap::class) as MutableMap<String, String>?) ?: mutableMapOf()
        val currentTimeStamp = cache?.get(id)
        // Timestamps are stored as strings, and toLong throws if a value is not numeric.
        return currentTimeStamp?.toLong()
    }

    fun updateLastTimeById(id: String, timeStamp: Long) {
        cache?.apply { put(id, timeStamp.toString()) } ?: run { cache = mutableMapOf(id to timeStamp.toString()) }
        storageAccessor.put(GRACE_TIME_STAMPS_KEY, cache)
    }

    fun clearCache() {
        storageAccessor.remove(GRACE_TIME_STAMPS_KEY)
    }

    companion object {

        private const val GRACE_TIME_STAMPS_KEY = "GRACE_TIMESTAMPS"
    }
}
