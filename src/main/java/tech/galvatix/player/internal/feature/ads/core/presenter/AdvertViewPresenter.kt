/*
 * Presenter that reacts to fullscreen, disable and play-state actions from the advert UI. Each
 * action is sent as a numeric event code to the player event manager. Fullscreen also goes to the
 * optional component event manager and to statistics.
 */
package tech.galvatix.player.internal.feature.ads.core.presenter

import android.content.Context

import com.google.gson.Gson

import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertStatisticInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor
import tech.galvatix.player.internal.feature.ads.core.presentation.presenter.BaseAdvertViewPresenter
import tech.galvatix.player.pub.config.UmaConfig

internal class AdvertViewPresenter(
    context: Context,
    statInteractor: AdvertStatisticInteractor,
    errorInteractor: VastErrorInteractor,
    componentEventManager: ComponentEventManager?,
    private val playerEventManager: EventManager,
    gson: Gson
) : BaseAdvertViewPresenter(
    context,
    errorInteractor,
    statInteractor,
    componentEventManager,
    playerEventManager,
    gson,
) {

    var config: UmaConfig? = null

    fun onFullscreenPressed(isFullscreen: Boolean) {
        // The component manager may be null, in which case this notification is skipped; the
        // player notification and statistic still run.
        componentEventManager?.notify(10010)
        playerEventManager.notify(51)
        if (isFullscreen) {
            statInteractor.sendFullscreenOpenEvent()
        } else {
            statInteractor.sendFullscreenExitEvent()
        }
    }

    fun onDisablePressed() {
        playerEventManager.notify(32)
    }

    fun changePlayStatus(shouldPlay: Boolean) {
        // Has no effect while no player is attached.
        player?.playWhenReady = shouldPlay
    }
}
