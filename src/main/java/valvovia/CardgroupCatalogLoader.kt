/*
 * Returns the cached catalog for a tag or fetches a fresh one. After a fetch it records when the
 * fetch happened and stores the result under that tag, with an optional lifetime.
 */
package valvovia

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.CardgroupCatalog

/**
 * Возвращает CardgroupCatalog из кэша по ключу
 * Если коллекция отсутствует - запускает загрузку коллекции
 */
internal suspend fun loadCatalog(
    feedProvider: FeedProvider,
    withoutCache: Boolean,
    cacheTag: String,
    catalogProvider: suspend () -> CardgroupCatalog,
    internalTimeToLeave: Long?
): CardgroupCatalog {
    if (!withoutCache) {
        // Only the first element of the cached list is used; an absent or empty entry gives null
        // and falls through to a fetch.
        val cache = feedProvider.entries[cacheTag]?.firstOrNull() as CardgroupCatalog?
        if (cache != null) {
            return cache
        }
    }
    val remoteData = catalogProvider.invoke()

    // Set only after catalogProvider returns, so a throwing fetch changes neither the timestamp
    // nor the cache.
    feedProvider.lastSectionUpdateTimestamps[cacheTag] = System.currentTimeMillis()

    // A non-null internalTimeToLeave goes to the three-argument put; otherwise the two-argument
    // put is used.
    internalTimeToLeave?.let {
        feedProvider.entries.put(cacheTag, listOf(remoteData), it)
    } ?: feedProvider.entries.put(cacheTag, listOf(remoteData))

    return remoteData
}
