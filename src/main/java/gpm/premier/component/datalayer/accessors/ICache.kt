/*
 * Contract for a keyed store of lists with a lifetime per entry. A put without a lifetime lasts
 * five minutes, and the companion offers duration presets in milliseconds.
 */
package gpm.premier.component.datalayer.accessors

import java.util.concurrent.TimeUnit

interface ICache {

    fun <TYPE> get(key: String): List<TYPE?>?

    fun <TYPE> put(key: String, list: List<TYPE?>?, liveTimeInMillis: Long = TIME_5_MINUTES)

    fun remove(key: String)

    fun clear()

    fun removeAllByPrefix(prefix: String)

    companion object {
        // Int.MAX_VALUE milliseconds is about 24.8 days, which keeps elapsedRealtime() plus the
        // lifetime in MemoryCache.put within Long range.
        const val UNLIMITED_LIFETIME = Int.MAX_VALUE.toLong()
        val TIME_5_MINUTES = TimeUnit.MINUTES.toMillis(5)
        val TIME_2_MINUTES = TimeUnit.MINUTES.toMillis(2)
        val TIME_1_MINUTE = TimeUnit.MINUTES.toMillis(1)
        val TIME_30_SEC = TimeUnit.SECONDS.toMillis(30)
    }
}
