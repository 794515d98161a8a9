/*
 * Holds Root values in memory under string keys, each paired with an expiry time on the
 * elapsed-realtime clock; put sets that time from a lifetime, and get evicts lazily, so expired
 * entries stay in the map until they are read or removed.
 */
package gpm.premier.component.datalayer.accessors

import android.os.SystemClock

import gpm.tnt_premier.objects.Root

import java.util.concurrent.ConcurrentHashMap

public class MemoryRootCache {

    private val entries = ConcurrentHashMap<String, Pair<Long, Root<*>>>()

    public val map: ConcurrentHashMap<String, Pair<Long, Root<*>>>
        get() = entries

    public fun clear() {
        entries.clear()
    }

    @Suppress("UNCHECKED_CAST")
    public operator fun <TYPE> get(key: String): Root<TYPE>? {
        return entries[key]?.let {
            // The comparison is strict, so an entry put with a lifetime of 0 is already expired
            // when read in the same millisecond.
            return if (it.first > SystemClock.elapsedRealtime()) {
                it.second as Root<TYPE>
            } else {
                remove(key)
                null
            }
        }
    }

    public fun <TYPE> put(key: String, list: Root<TYPE>?, liveTimeInMillis: Long) {
        if (list == null) {
            remove(key)
        } else {
            val expiresAtMillis = SystemClock.elapsedRealtime() + liveTimeInMillis
            entries[key] = Pair(expiresAtMillis, list)
        }
    }

    public fun remove(key: String) {
        entries.remove(key)
    }
}
