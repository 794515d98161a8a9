package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.ItemType

/**
 * Предназначен для загрузки данных секции feed с кэшированием.
 *
 * @param T Тип загружаемых данных секции
 *
 * @property feedProvider Провайдер фидов
 * @property forceRefresh Принудительное обновление, игнорируя кэш
 * @property sectionKey Ключ секции
 * @property itemType Тип секции
 * @property cachePrefix Префикс ключа в кэше
 * @property sectionIdFetcher SuspendFunction для получения ID секции
 * @property cacheTtlMs Время жизни записи в кэше
 * @property loader SuspendFunction для загрузки данных секции
 */
class FeedSectionLoader<T>(
    private val feedProvider: FeedProvider,
    private val forceRefresh: Boolean,
    private val sectionKey: String,
    private val itemType: ItemType,
    private val cachePrefix: String,
    private val sectionIdFetcher: suspend (sectionKey: String) -> String,
    private val cacheTtlMs: Long,
    private val loader: suspend (endpoint: String) -> T?,
) {
    /**
     * sectionIdFetcher runs on every call, even when the cache is hit.
     */
    suspend fun load(): T? {
        val sectionId = sectionIdFetcher(sectionKey)

        // For example, prefix "feed" and section id "42" give "feed:42".
        val cacheKey = cachePrefix + ":" + sectionId

        if (forceRefresh.not()) {
            // A cached null is stored as listOf(null), which reads back as null and so counts as a
            // miss.
            val cachedData = feedProvider.sectionCache.get(cacheKey)?.firstOrNull()
            if (cachedData != null) return cachedData
        }

        return loadFreshData(sectionId, cacheKey)
    }

    private suspend fun loadFreshData(
        sectionId: String,
        cacheKey: String,
    ): T? {
        val endpoint = feedProvider.getSectionEndpoint(sectionId, itemType)
        val data = loader(endpoint)
        val now = System.currentTimeMillis()
        // The timestamp and the cache entry are written even when the loader returns null.
        feedProvider.lastSectionUpdateTimestamps[cacheKey] = now
        feedProvider.sectionCache.put(cacheKey, listOf(data), cacheTtlMs)
        return data
    }
}
