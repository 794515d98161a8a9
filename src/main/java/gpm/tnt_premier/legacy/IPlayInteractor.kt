package gpm.tnt_premier.legacy

import gpm.tnt_premier.objects.video.PlayAccess

/**
 * Both play-access methods default params to an empty map, so no extra query parameters are added
 * unless passed. Only getPlayAccess reports errors through Result.
 */
@Deprecated("Старая реализация")
interface IPlayInteractor {

    /**
     * Проверка прав проиграть хоть какое-то видео.
     */
    fun checkCanPlay()

    /**
     * Проверка разрешения проигрывания контента по сотовой сети.
     */
    fun checkCanPlayOnMobile()

    /**
     * Получение данных для проигрывания контента.
     * @param videoId - идентификатор видео.
     * @param params - доп возможные query параметры, которые будут подставлены к url.
     */
    @Deprecated("Use getPlayAccess with errors catching")
    suspend fun getPlayAccessDeprecated(
        videoId: String,
        params: Map<String, String> = mapOf()
    ): PlayAccess

    /**
     * Получение данных для проигрывания контента.
     * Ошибки при запросах отдаются в результате.
     * @param videoId - идентификатор видео.
     * @param params - доп возможные query параметры, которые будут подставлены к url.
     */
    suspend fun getPlayAccess(
        videoId: String,
        params: Map<String, String> = mapOf()
    ): Result<PlayAccess>
}
