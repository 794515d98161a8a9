package one.premier.features.player.plugins.content.playlist.domain

import gpm.tnt_premier.objects.video.EpisodeNeighbors
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import one.premier.base.injector.Injector

/**
 * Реализация [NextPrevVideosProvider], использующая API серверного решения
 * для получения информации о следующем и предыдущем видео (соседних эпизодах).
 *
 * Обеспечивает кэширование результатов последнего запроса для оптимизации производительности.
 * Использует Mutex для синхронизации доступа к кэшу в многопоточной среде.
 */
class ApiNeighborsNextPrevVideosProvider : NextPrevVideosProvider {
    
    /** Кэш последнего запроса с информацией о соседних эпизодах */
    private var cache: Pair<String, EpisodeNeighbors>? = null
    
    /** Ленивая инициализация доступа к API сервера UMA Online */
    private val accessor: IUmaOnlineAccessor by lazy {
        Injector.inject(null, IUmaOnlineAccessor::class.java)
    }
    
    /** Мьютекс для синхронизации доступа к кэшу */
    private val mutex = Mutex()

    /**
     * Получает идентификатор следующего видео в плейлисте на основе идентификатора текущего видео.
     * Использует кэширование для оптимизации повторных запросов.
     *
     * @param videoId Идентификатор текущего видео
     * @return Идентификатор следующего видео или null, если следующее видео не найдено или произошла ошибка
     */
    override suspend fun getNextVideoId(videoId: String): String? = mutex.withLock {
        // Any exception from the request turns into a null id, and the stored entry is left as it
        // was.
        runCatching {
            // Используем кэш, если идентификатор видео не изменился
            if (cache?.first?.equals(videoId) == true && cache?.second != null) return@runCatching cache?.second
            
            // Если данные не в кэше, запрашиваем их у API
            val neighbors = accessor.getEpisodeNeighbors(videoId).result
            // A null result is not stored, so the next call for the same id asks the API again.
            neighbors?.let {
                // Сохраняем результат в кэш с привязкой к videoId
                cache = videoId to neighbors
                // Only one entry is kept. Next and previous ids for the same video share a single
                // request, and asking about another video replaces it.
                neighbors
            }
        }.getOrNull()?.next?.id
    }

    /**
     * Получает идентификатор предыдущего видео в плейлисте на основе идентификатора текущего видео.
     * Использует кэширование для оптимизации повторных запросов.
     *
     * @param videoId Идентификатор текущего видео
     * @return Идентификатор предыдущего видео или null, если предыдущее видео не найдено или произошла ошибка
     */
    override suspend fun getPrevVideoId(videoId: String): String? = mutex.withLock {
        // Both methods hold the same mutex, so a concurrent call for the same id waits and then
        // reuses the stored entry instead of requesting twice.
        runCatching {
            // Используем кэш, если идентификатор видео не изменился
            if (cache?.first?.equals(videoId) == true && cache?.second != null) return@runCatching cache?.second
            
            // Если данные не в кэше, запрашиваем их у API
            val neighbors = accessor.getEpisodeNeighbors(videoId).result
            neighbors?.let {
                // Сохраняем результат в кэш с привязкой к videoId
                cache = videoId to neighbors
                neighbors
            }
        }.getOrNull()?.previous?.id
    }
}
