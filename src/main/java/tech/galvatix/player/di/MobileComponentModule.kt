/*
 * Mobile extension of ComponentModule that assembles the MobileComponentController and the
 * playback handler it shares with advertising. One MobileVisualPlaybackHandler singleton is handed
 * to the controller directly and is also exposed as VisualPlaybackHandler, which
 * AdvertisementModule injects into AdvertisementManager. Controller and manager therefore act on
 * the same handler object. The advertisement manager and advert presenter reach the controller as
 * Lazy wrappers, which defers building those graphs until the controller first asks for them.
 */
package tech.galvatix.player.di

import android.content.Context
import android.view.ViewGroup
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tech.galvatix.player.common.data.repository.UmaExoPlayer
import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.common.presentation.view.widget.UmaPlayerController
import tech.galvatix.player.components.advert.AdvertisementManager
import tech.galvatix.player.components.advert.presentation.presenter.AdvertViewPresenter
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.components.controller.MobileComponentController
import tech.galvatix.player.components.controlpanel.MobileVisualPlaybackHandler
import tech.galvatix.player.components.controlpanel.VisualPlaybackHandler
import tech.galvatix.player.components.errorlogger.ErrorLoggerComponent
import tech.galvatix.player.components.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.components.statistic.StatisticHolder

@Module
internal class MobileComponentModule : ComponentModule() {
    /**
     * Because of Lazy, AdvertisementManager and AdvertViewPresenter, with their repositories and
     * interactors, are built on the first get() call, and the same instance is returned
     * afterwards. UmaPlayerController is passed as the controller's player view, and
     * PlayerPreferences as its storage.
     */
    @Provides
    @Singleton
    fun provideMobileComponentController(
        context: Context,
        eventManager: EventManager,
        umaExoPlayer: UmaExoPlayer,
        componentContainer: ViewGroup,
        statisticHolder: StatisticHolder,
        playerPreferences: PlayerPreferences,
        playerController: UmaPlayerController,
        advertisementManager: Lazy<AdvertisementManager>,
        playbackParamsHolder: PlaybackParamsHolder,
        errorLoggerComponent: ErrorLoggerComponent,
        visualPlaybackHandler: MobileVisualPlaybackHandler,
        componentEventManager: ComponentEventManager,
        advertViewPresenter: Lazy<AdvertViewPresenter>
    ): MobileComponentController {
        return MobileComponentController(
            context = context,
            exoPlayer = umaExoPlayer,
            componentsContainer = componentContainer,
            statisticHolder = statisticHolder,
            playerView = playerController,
            playbackParamsHolder = playbackParamsHolder,
            errorLogger = errorLoggerComponent,
            componentEventMessenger = componentEventManager,
            eventManager = eventManager,
            storage = playerPreferences,
            advertViewPresenterLazy = advertViewPresenter,
            advertisementManagerLazy = advertisementManager,
            visualPlaybackHandler = visualPlaybackHandler
        )
    }

    /**
     * The handler is created without arguments, and the singleton scope makes the controller and
     * the base-type binding below receive this one object.
     */
    @Singleton
    @Provides
    fun provideMobileVisualPlaybackHandler(): MobileVisualPlaybackHandler = MobileVisualPlaybackHandler()

    // Exposes the shared mobile handler under its base type
    @Singleton
    @Provides
    fun provideVisualPlaybackHandler(
        mobileVisualPlaybackHandler: MobileVisualPlaybackHandler
    ): VisualPlaybackHandler = mobileVisualPlaybackHandler
}
