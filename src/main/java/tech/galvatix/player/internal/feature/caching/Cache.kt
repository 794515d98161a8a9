package tech.galvatix.player.internal.feature.caching

import android.net.Uri
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import tech.galvatix.player.internal.core.utils.Utils

/** Общий функционал для классов, отвечающих за загрузку видео в кеш. */
internal abstract class Cache(private val maxSingleContentCacheSize: Long) {

    /** Job для [scope], в котором работает кеширование. */
    private val job = SupervisorJob()
    protected val scope = CoroutineScope(Dispatchers.IO + job)

    protected fun logCachedBytes(cachedBytes: Long) {
        Utils.printDebug("${javaClass.simpleName}: Байт кешировано: $cachedBytes")
    }

    protected fun exceedsMaxSize(size: Long) = maxSingleContentCacheSize != -1L && size > maxSingleContentCacheSize

    /**
     * Wraps [onComplete] so that it runs at most once, whether the size limit or the end of the
     * download reaches it first.
     */
    protected fun runOnce(onComplete: Runnable): Runnable {
        val completed = AtomicBoolean(false)
        return Runnable { if (completed.compareAndSet(false, true)) onComplete.run() }
    }

    /**
     * Файл будет загружаться, пока не он не кешируется полностью или не будет вызван метод [cancel].
     *
     * @param id id файла
     * @param uri путь к файлу
     * @param onComplete код, который выполнится после того, как файл будет закеширован полностью.
     * Если закеширован не будет - коллбек вызван не будет.
     */
    abstract fun cache(id: String, uri: Uri, onComplete: Runnable)

    /** Остановить кеширование. */
    abstract fun cancel()

    private companion object {
        @Deprecated("Not ready")
        const val PERCENT_COMPLETED = 99
    }
}
