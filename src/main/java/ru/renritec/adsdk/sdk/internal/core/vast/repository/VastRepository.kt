package ru.renritec.adsdk.sdk.internal.core.vast.repository

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

/**
 * Репозиторий для получения `VAST` ответа.
 */
internal interface VastRepository {

    /**
     * Скачивает `VAST` ответ и возвращает сконвертированную в удобный для работы вид цепочку `VAST`.
     *
     * @param url ссылка для загрузки `VAST` ответа с параметрами
     * @param timeout таймаут загрузки
     * @return цепочка `VAST`, при отсутствии рекламы, ошибочном ответе, превышении таймаута или нарушении целостности цепи `VAST` - [Vast.VastError]
     */
    suspend fun getVast(url: String, timeout: Ms): Vast
}
