package tech.galvatix.player.cache.cachemaker

import android.net.Uri
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import tech.galvatix.player.common.utils.Utils

/**
 * Прототип для объектов, производящих кеширование контента внутри внутреннего хранилища устройства.
 */
abstract class CacheMaker(private val maxSingleContentCacheSize: Long) {
    /**
     * SupervisorJob keeps a failure in one caching coroutine from cancelling the others launched
     * in ioScope.
     */
    val job: CompletableJob = SupervisorJob()
    val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Начать кеширование контента, доступного по адресу [uri], в локальное хранилище под идентификатором [id].
     */
    abstract fun cache(id: String, uri: Uri)

    /**
     * Остановить текущий процесс кеширования.
     */
    abstract fun cancel()

    fun printDebugLog(bytesCached: Long) {
        Utils.printDebug("${javaClass.simpleName}: Байт кешировано: $bytesCached")
    }

    fun shouldStopCaching(bytesCached: Long): Boolean {
        // -1 means no limit. Otherwise caching stops only once the count exceeds the limit, e.g.
        // with 1000 it stops at 1001 bytes, not at 1000.
        return maxSingleContentCacheSize != -1L && bytesCached > maxSingleContentCacheSize
    }
}
