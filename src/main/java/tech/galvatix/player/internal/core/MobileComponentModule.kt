/*
 * Supplies the mobile-specific bindings on top of ComponentModule: a markup component, the
 * component controller and the visual playback handler. provideMarkupComponent reads the quality
 * list from resources. It gives one repository to both parameter holders and to MarkupComponent
 * itself. The controller receives AdvertisementManager and AdvertViewPresenter wrapped in Lazy, so
 * they are built only when it first asks for them. One MobileVisualPlaybackHandler instance backs
 * both the concrete binding and the VisualPlaybackHandler binding.
 */
package tech.galvatix.player.internal.core

import android.content.Context
import android.view.ViewGroup
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.MobileComponentController
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.di.ComponentModule
import tech.galvatix.player.internal.core.di.UndefinedContext
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager
import tech.galvatix.player.internal.feature.ads.core.presenter.AdvertViewPresenter
import tech.galvatix.player.internal.feature.controls.MobileVisualPlaybackHandler
import tech.galvatix.player.internal.feature.controls.VisualPlaybackHandler
import tech.galvatix.player.internal.feature.markup.MarkupComponent
import tech.galvatix.player.internal.feature.markup.MobileAdvertMarkupParametersHolder
import tech.galvatix.player.internal.feature.markup.MobilePlayerMarkupParametersHolder
import tech.galvatix.player.internal.feature.markup.data.MarkupRepositoryImpl
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer
import tech.galvatix.player.internal.feature.quality.data.parseStringArray
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerComponent
import tech.galvatix.player.internal.feature.statistics.StatisticHolder
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.pub.view.AdvertPlayerController

@Module
internal class MobileComponentModule : ComponentModule() {

    /**
     * deviceId is resolved from an unqualified String binding in the graph, so a second
     * unqualified String binding would make Dagger reject the graph.
     */
    @Provides
    @Singleton
    fun provideMarkupComponent(
        @UndefinedContext context: Context,
        okHttpClient: OkHttpClient,
        playbackParamsHolder: PlaybackParamsHolder,
        deviceId: String
    ): MarkupComponent {
        // One repository object is created per markup component and shared by the component and
        // both holders below, so all three work against the same instance.
        val repository = MarkupRepositoryImpl(okHttpClient)

        // The quality list comes from the quality_num string array of the injected context,
        // converted by parseStringArray; only the player holder receives it.
        val qualities = context.resources
            .getStringArray(R.array.quality_num)
            .parseStringArray()

        return MarkupComponent(
            repository = repository,
            playerMarkupParametersHolder = MobilePlayerMarkupParametersHolder(
                playbackParamsHolder,
                deviceId,
                repository,
                qualities
            ),
            advertMarkupParametersHolder = MobileAdvertMarkupParametersHolder(
                playbackParamsHolder,
                deviceId,
                repository
            )
        )
    }

    @Provides
    @Singleton
    fun provideMobileComponentController(
        @UndefinedContext context: Context,
        eventManager: EventManager,
        umaExoPlayer: UmaExoPlayer,
        componentContainer: ViewGroup,
        statisticHolder: StatisticHolder,
        playerPreferences: PlayerPreferences,
        playerController: UmaPlayerController,
        advertPlayerController: AdvertPlayerController,
        advertisementManager: Lazy<AdvertisementManager>,
        playbackParamsHolder: PlaybackParamsHolder,
        errorLoggerComponent: ErrorLoggerComponent,
        visualPlaybackHandler: MobileVisualPlaybackHandler,
        componentEventManager: ComponentEventManager,
        advertViewPresenter: Lazy<AdvertViewPresenter>
    ) = MobileComponentController(
        context = context,
        umaExoPlayer = umaExoPlayer,
        componentContainer = componentContainer,
        statisticHolder = statisticHolder,
        playerController = playerController,
        advertPlayerController = advertPlayerController,
        playbackParamsHolder = playbackParamsHolder,
        errorLoggerComponent = errorLoggerComponent,
        eventManager = componentEventManager,
        adEventManager = eventManager,
        preferences = playerPreferences,
        adViewPresenter = advertViewPresenter,
        advertisementManager = advertisementManager,
        visualPlaybackHandler = visualPlaybackHandler
    )

    /**
     * Scoped to one handler per graph; the provider below returns this same object under the
     * interface type.
     */
    @Provides
    @Singleton
    fun provideMobileVisualPlaybackHandler() = MobileVisualPlaybackHandler()

    /**
     * Lets code that asks only for VisualPlaybackHandler receive the very instance the controller
     * holds as MobileVisualPlaybackHandler.
     */
    @Provides
    @Singleton
    fun provideVisualPlaybackHandler(
        mobileVisualPlaybackHandler: MobileVisualPlaybackHandler
    ): VisualPlaybackHandler = mobileVisualPlaybackHandler
}
