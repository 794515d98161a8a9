package gpm.tnt_premier.handheld.presentationlayer.handlers

import java.lang.ref.WeakReference

abstract class AbstractVideoHandler(
    var type: String
): IVideoHandler {

    companion object {
        const val COUNT_DOWN_INTERVAL: Long = 1000
        const val TYPE_VOD = "vod"
        const val TYPE_LIVE = "live"
    }

    override var contentType: String? = null

    override var contentId: String? = null

    private var orientation: Int? = null

    private var fullScreen: Boolean = false

    private var watchTime: Long = 0

    private var timerRunning: Boolean = false
    private var watchTimer: android.os.CountDownTimer? = null

    /**
     * Функция-обработчик нажатия на вывод в ПИП
     */
    override fun onPictureInPictureModeChanged(
        inPictureInPictureMode: Boolean,
        lastOrientation: Int,
        lastFullScreenState: Boolean
    ) {
        if (inPictureInPictureMode) {
            //переходим в ПИП
            watchTime = 0
            // Keeps the state from before PiP so sendEventByOrientation compares against it later.
            // On exit, orientation becomes null, so the next call outside PiP counts as a change.
            orientation = lastOrientation
            fullScreen = lastFullScreenState
        } else {
            //выходим из ПИП
            watchTime = 0
            orientation = null
        }
    }

    /**
     * Функция-обработчик изменения ориентации
     */
    override fun sendEventByOrientation(
        orientation: Int,
        isInPIP: Boolean,
        isInFullscreen: Boolean,
        isClosedScreen: Boolean
    ) {
        // Stops counting before the reset below when the screen closes.
        if (isClosedScreen) stopWatchTimer()

        //если вне ПИП сменилась ориентация или полноэкранный режим, или закрыли экран
        if (((this.orientation == null || orientation != this.orientation || fullScreen != isInFullscreen) && !isInPIP) || isClosedScreen) {
            // Watch time is reset only when some was counted; the new orientation and fullscreen
            // state are stored either way, so a later unchanged call is not taken for a change.
            if (watchTime != 0L) {
                this.watchTime = 0
            }
            this.orientation = orientation
            this.fullScreen = isInFullscreen
        }
    }

    /**
     * Функция-обработчик таймера просмотра
     */
    override fun startWatchTimer() {
        // Guard against a second start, which would create a second timer and count each second
        // twice.
        if (timerRunning.not()) {
            timerRunning = true
            // Слабая ссылка, чтобы таймер не удерживал обработчик
            val activityReference: WeakReference<AbstractVideoHandler> = WeakReference(this@AbstractVideoHandler)
            // Uses the platform android.os.CountDownTimer, not the CountDownTimer class in this
            // package. The Long.MAX_VALUE duration means it never finishes in practice, so it
            // ticks every second until stopWatchTimer cancels it.
            watchTimer = object : android.os.CountDownTimer(Long.MAX_VALUE, COUNT_DOWN_INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    activityReference.get()?.let { view ->
                        //увеличиваем время просмотра на каждой секунде
                        view.watchTime++
                    }
                }

                override fun onFinish() {
                    activityReference.clear() // Limpa a referência fraca
                }
            }
            watchTimer?.start()
        }
    }

    override fun stopWatchTimer() {
        if (timerRunning) {
            timerRunning = false
            watchTimer?.cancel()
            watchTimer = null
        }
    }

}
