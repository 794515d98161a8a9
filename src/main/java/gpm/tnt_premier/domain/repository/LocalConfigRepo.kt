package gpm.tnt_premier.domain.repository

import gpm.tnt_premier.objects.AppConfig.AppConfig
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Репозиторий для взаимодействия с локальными источниками конфига:
 * основной конфиг приложения.
 */
interface LocalConfigRepo {
    /**
     * Получить конфиг из кэша.
     *  @return - объект основной конфигурации
     */
    fun getAppConfigFromCache(): Single<AppConfig>
    /**
     * Blocking counterpart of getAppConfigFromCache; its nullable result lets callers handle an
     * empty cache without Rx.
     */
    fun getAppConfigFromCacheSync(): AppConfig?
    fun putAppConfigToCache(config: AppConfig): Completable
}
