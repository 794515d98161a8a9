package tech.jalveno.sdk.videoplatform.feed.api.events

/**
 * Sealed, so a when over events can be exhaustive without an else branch.
 */
sealed class VideoplatformFeedEvent {

    /**
     * Called when the player is ready.
     */
    data object OnPlayerReady : VideoplatformFeedEvent()

    /**
     * Called when click to play/pause.
     *
     * @param isPlaying: For pause turn isPlaying = true else false
     */
    data class OnPlayButtonClick(
        val isPlaying: Boolean,
    ) : VideoplatformFeedEvent()

    /**
     * Вызывается когда нажать на кнопку звук
     *
     * @param isSoundEnabled: Если звук включен то true
     */
    data class OnSoundButtonClick(
        val isSoundEnabled: Boolean
    ) : VideoplatformFeedEvent()

    /**
     * Called when the video is open
     *
     * @param slug: ЧПУ видео
     */
    sealed class OnVideoOpenClick(open val slug: String) : VideoplatformFeedEvent() {

        /**
         * Уникальный идентификатор видео
         */
        data class ButtonWatch(override val slug: String) : OnVideoOpenClick(slug)

        /**
         * Carries a slug just like ButtonWatch. Only the subclass type tells which control opened
         * the video.
         */
        data class Title(override val slug: String) : OnVideoOpenClick(slug)
    }

    /**
     * Ошибка загрузки Веб страницы
     */
    sealed class OnError(open val message: String) : VideoplatformFeedEvent() {

        /**
         * Callers can branch on the subclass instead of parsing the message.
         */
        data class WebPageLoadingFailed(override val message: String) : OnError(message)

        /**
         * Скорее всего WebView в телефоне не подерживается
         */
        data class WebViewNotAvailable(override val message: String) : OnError(message)

    }

}
