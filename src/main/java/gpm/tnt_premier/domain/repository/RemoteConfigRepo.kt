package gpm.tnt_premier.domain.repository

import gpm.tnt_premier.objects.AppConfig.AppConfig
import io.reactivex.Single

/**
 * Репозиторий для взаимодействия с удаленными источниками конфига:
 * основной конфиг приложения.
 */
interface RemoteConfigRepo {
    /**
     * Получить поток объекта основной конфигурации.
     * @return - поток объекта основной конфигурации
     */
    fun getAppConfig(): Single<AppConfig>
}
