package tech.galvatix.player.internal.feature.ads.core.data.repository

import okhttp3.Response

/**
 * Репозиторий для работы с рекламными сетевыми запросами.
 * **Внимание**: реализация интерфейса на прямую взаимодействует с сервером,
 * поэтому все вызовы должны осуществляться в background-потоке.
 */
internal interface AdvertRepository {

    /**
     * Сделать сетевой запрос за получением xml с рекламными данными.
     * @param url ссылка по которой нужно получить вастовку
     * @param timeout таймаут запроса
     * @return ответ с xml вастом или null если запрос был неудачным
     */
    fun callAdXml(url: String, timeout: Long): Response?

    /**
     * Сделать запрос события.
     * @param url ссылка назначения
     */
    fun callEvent(url: String)
}
