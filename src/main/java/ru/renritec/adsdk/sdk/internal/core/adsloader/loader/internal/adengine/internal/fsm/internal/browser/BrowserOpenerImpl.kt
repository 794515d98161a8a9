/*
 * Opens a URL in an external app through an ACTION_VIEW intent and holds the player while it is
 * away, resuming playback when the activity that opened it comes back. openBrowser builds an
 * OpenedBrowserHandler only if some activity resolves the intent. It then stops the player,
 * registers the handler's BrowserCallbacks with the application and posts the start of the browser
 * 300 ms later on the main thread. restorePlayback undoes each of these steps and restarts
 * playback, and resetState goes through the same path. A non-null browserHandler marks an open
 * browser and blocks further opens.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.browser

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import java.lang.ref.WeakReference

/**
 * Реализует открытие url в браузере, останавливая плеер на время перехода.
 */
internal class BrowserOpenerImpl(
    private val application: Application,
    private val player: Player
) : BrowserOpener {

    /**
     * Обработчик открытого браузера, null если браузер не открыт.
     */
    private var browserHandler: OpenedBrowserHandler? = null

    /**
     * Reached from BrowserCallbacks on resume and from resetState; with no open browser it only
     * leaves the field null.
     */
    internal fun restorePlayback() {
        browserHandler?.let {
            it.playerActivityName = null
            player.removeListener(it)
            application.unregisterActivityLifecycleCallbacks(it.browserCallbacks)
            // stop() in openBrowser left the player idle, so prepare is needed before play can
            // restart it.
            with(player) {
                prepare()
                play()
            }
        }
        browserHandler = null
    }

    override fun openBrowser(url: String, activityRef: WeakReference<Context>) {
        // Any call made while a browser is open is ignored, including calls within the 300 ms
        // delay, because the field is set synchronously below.
        if (browserHandler == null) {
            // If the context was already collected, nothing is stopped or registered.
            activityRef.get()?.let { activity ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }

                // When no activity can handle the intent, no handler is created and the player
                // keeps running.
                val handler = if (intent.resolveActivity(activity.packageManager) != null) {
                    OpenedBrowserHandler()
                } else {
                    null
                }

                handler?.apply {
                    player.addListener(this)
                    player.stop()
                    // Playback stays off until restorePlayback calls play.
                    player.playWhenReady = false
                    application.registerActivityLifecycleCallbacks(browserCallbacks)
                    // BrowserCallbacks compares resumed activities against this class name, so
                    // only a return to this activity restores playback.
                    playerActivityName = activity::class.java.name

                    Handler(Looper.getMainLooper()).postDelayed({
                        activity.startActivity(intent)
                    }, 300)

                    browserHandler = this
                }
            }
        }
    }

    override fun resetState() {
        restorePlayback()
    }

    /**
     * Состояние открытого браузера: слушатель плеера и колбэки жизненного цикла активити.
     */
    inner class OpenedBrowserHandler : Player.Listener {

        /**
         * Each handler owns its own callbacks instance, which restorePlayback unregisters.
         */
        val browserCallbacks = BrowserCallbacks(this@BrowserOpenerImpl, this)

        /**
         * Имя класса активити с плеером, из которой был открыт браузер.
         */
        var playerActivityName: String? = null
    }
}
