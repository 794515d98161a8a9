package gpm.tnt_premier.handheld.presentationlayer.handlers

/**
 * isClosedScreen defaults to false, so a plain orientation update never stops the watch timer.
 */
interface IVideoHandler {
    /**
     * Содержит идентификатор контента, которое в данный момент воспроизводится
     */
    var contentId: String?

    /**
     * Содержит тип проигрываемого контента
     */
    var contentType: String?

    /**
     * Функция-обработчик нажатия на вывод в ПИП
     */
    fun onPictureInPictureModeChanged(
        inPictureInPictureMode: Boolean,
        lastOrientation: Int,
        lastFullScreenState: Boolean
    )

    /**
     * Функция-обработчик изменения ориентации
     */
    fun sendEventByOrientation(
        orientation: Int,
        isInPIP: Boolean,
        isInFullscreen: Boolean,
        isClosedScreen: Boolean = false
    )

    /**
     * Функция-обработчик таймера просмотра
     */
    fun startWatchTimer()

    /**
     * Ends the watch-time counting begun by startWatchTimer.
     */
    fun stopWatchTimer()

}
