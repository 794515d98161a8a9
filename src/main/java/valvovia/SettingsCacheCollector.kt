/*
 * Collects the cache's c data flow into an AtomicReferenceCollector over d, suspending while it
 * emits, or reads only its first value.
 */
package valvovia

import com.google.firebase.sessions.settings.SettingsCacheImpl
import kotlinx.coroutines.flow.first

class SettingsCacheCollector(private val settingsCache: SettingsCacheImpl
) {
    suspend fun collect() {
        settingsCache.run {
            c.data.collect(AtomicReferenceCollector(d))
        }
    }

    suspend fun readFirst() = settingsCache.c.data.first()
}
