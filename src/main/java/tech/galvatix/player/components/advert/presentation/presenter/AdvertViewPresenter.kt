/*
 * Adds player controls on top of the base advert presenter: changePlayStatus sets the player's
 * play-when-ready flag, and onFullscreenPressed notifies the component event manager and reports
 * fullscreen opening or exit to the statistic interactor.
 */
package tech.galvatix.player.components.advert.presentation.presenter

import android.content.Context

import tech.galvatix.player.components.advert.domain.interactor.AdvertStatisticInteractor
import tech.galvatix.player.components.advert.domain.interactor.VastErrorInteractor
import tech.galvatix.player.components.advert.presentation.ui.AdvertView
import tech.galvatix.player.components.controller.ComponentEventManager

internal class AdvertViewPresenter(context: Context,
                                   statInteractor: AdvertStatisticInteractor,
                                   errorInteractor: VastErrorInteractor,
                                   componentEventManager: ComponentEventManager?) :
        BaseAdvertViewPresenter(context, errorInteractor, statInteractor, componentEventManager) {

    init {
        if (view is AdvertView) {
            (view as AdvertView).showPassThrough()
        }
    }

    fun changePlayStatus(shouldPlay: Boolean) {
        // Setting this flag triggers the base listener's onPlayWhenReadyChanged, which updates the
        // play button and sends pause or resume statistics; with no player nothing happens.
        player?.playWhenReady = shouldPlay
    }

    fun onFullscreenPressed(isFullscreen: Boolean) {
        componentEventManager?.notify(10010)
        if (isFullscreen) {
            statInteractor.sendFullscreenOpenEvent()
        } else {
            statInteractor.sendFullscreenExitEvent()
        }
    }
}
