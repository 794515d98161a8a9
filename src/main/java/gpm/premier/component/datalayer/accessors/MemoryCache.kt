/*
 * Keeps cache entries in process memory as pairs of an absolute expiry time and a list. Expiry
 * uses the monotonic elapsedRealtime clock, so changes to the wall clock have no effect on it.
 * Stale entries are dropped only when read, and putting null deletes the key.
 */
package gpm.premier.component.datalayer.accessors

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

class MemoryCache : ICache {
    val map = ConcurrentHashMap<String?, Pair<Long?, List<*>>?>()

    override fun clear() {
        map.clear()
    }

    override fun <TYPE> get(key: String) : List<TYPE?>? {
        val entry = map[key] ?: return null

        val expiresAtMillis = entry.first!!

        val list = entry.second

        // An entry put at 1000 with a lifetime of 500 is returned until 1499, and a read at 1500
        // removes it.
        if (expiresAtMillis > SystemClock.elapsedRealtime()) {
            return list as? List<TYPE?>
        } else {
            remove(key)
        }

        return null
    }


    override fun <TYPE> put(key: String, list: List<TYPE?>?, liveTimeInMillis: Long) {
        if (list == null) {
            remove(key)
            return
        }
        val entry = Pair<Long?, List<TYPE?>>(SystemClock.elapsedRealtime() + liveTimeInMillis, list)
        map[key] = entry
    }

    override fun remove(key: String) {
        map.remove(key)
    }

    override fun removeAllByPrefix(prefix: String) {
        map.keys.removeIf { currentKey ->
            currentKey?.startsWith(prefix) == true
        }
    }
}
