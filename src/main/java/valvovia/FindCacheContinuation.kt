@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.client.plugins.cache.storage.CachingCacheStorage
import io.ktor.http.Url

/**
 * Класс для поиска кэшированных данных в хранилище Ktor.
 */
class FindCacheContinuation(
    private val storage: CachingCacheStorage
) {
    /**
     * Функция для поиска кэшированных данных.
     *
     * @param url URL для поиска кэша.
     * @param varyKeys Ключи для учёта различных вариаций кэша.
     * @return Найденные кэшированные данные, если они существуют; иначе null.
     */
    suspend operator fun invoke(url: Url, varyKeys: Map<String, String>): CachedResponseData? {
        // Returns null when no entry is stored for this url with matching vary keys.
        return storage.find(url, varyKeys)
    }

}
