/*
 * Dagger module, on top of ComponentModule, that supplies the TV player parts: a leanback player
 * adapter, the markup component, the original and redesigned component controllers, and the visual
 * playback handler. Every provider is @Singleton, so each object is built once per component. The
 * activity and the fragment come in through the constructor. Because the activity may be null, the
 * fragment manager given to TvAdvertHelper and TvRouter can be null. The two controller providers
 * take the same inputs but differ in routing: RedesignedTvRouter is built from the fragment, and
 * TvRouter from the activity's fragment manager.
 */
package tech.galvatix.player.leanback.internal.core.di

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import valvovia.Pg.a

import okhttp3.OkHttpClient

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.di.ComponentModule
import tech.galvatix.player.internal.core.di.UndefinedContext
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager
import tech.galvatix.player.internal.feature.controls.VisualPlaybackHandler
import tech.galvatix.player.internal.feature.markup.MarkupComponent
import tech.galvatix.player.internal.feature.markup.data.MarkupRepositoryImpl
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer
import tech.galvatix.player.internal.feature.quality.data.parseStringArray
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerComponent
import tech.galvatix.player.internal.feature.statistics.StatisticHolder
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.leanback.internal.core.RedesignedTvComponentController
import tech.galvatix.player.leanback.internal.core.TvComponentController
import tech.galvatix.player.leanback.internal.feature.ads.core.TvAdvertHelper
import tech.galvatix.player.leanback.internal.feature.ads.core.presenter.TvAdvertViewPresenter
import tech.galvatix.player.leanback.internal.feature.controls.TvVisualPlaybackHandler
import tech.galvatix.player.leanback.internal.feature.controls.UmaPlayerAdapter
import tech.galvatix.player.leanback.internal.feature.markup.TvAdvertMarkupParametersHolder
import tech.galvatix.player.leanback.internal.feature.markup.TvPlayerMarkupParametersHolder
import tech.galvatix.player.leanback.internal.feature.navigation.RedesignedTvRouter
import tech.galvatix.player.leanback.internal.feature.navigation.TvRouter
import tech.galvatix.player.leanback.pub.AbstractUmaPlayerFragment
import tech.galvatix.player.pub.view.AdvertPlayerController
import tech.galvatix.player.pub.view.PlayerController

@Module
internal class TvComponentModule(
    private val activity: FragmentActivity?,
    private val tvFragment: AbstractUmaPlayerFragment
) : ComponentModule() {

    /**
     * One instance is shared, so both controller providers wrap the same adapter in separate
     * UmaPlayerAdapter objects.
     */
    @Singleton
    @Provides
    fun provideLeanbackPlayerAdapter(
        @UndefinedContext context: Context,
        umaExoPlayer: UmaExoPlayer
    ): valvovia.h4.a {
        return valvovia.h4.a(context, umaExoPlayer, 16)
    }

    @Singleton
    @Provides
    fun provideMarkupComponent(
        @UndefinedContext context: Context,
        okHttpClient: OkHttpClient,
        playbackParamsHolder: PlaybackParamsHolder,
        deviceId: String
    ): MarkupComponent {

        // One repository serves the component and both parameter holders.
        val markupRepository = MarkupRepositoryImpl(okHttpClient)
        // The quality_num resource array is parsed here and goes only to the player holder; the
        // advert holder gets no quality list.
        val spans = context.resources.getStringArray(R.array.quality_num)
        val spannedArray = spans.parseStringArray()

        val playerMarkupParametersHolder =
            TvPlayerMarkupParametersHolder(playbackParamsHolder, deviceId, markupRepository, spannedArray)
        val advertisementMarkupParameterHolder =
            TvAdvertMarkupParametersHolder(playbackParamsHolder, deviceId, markupRepository)

        return MarkupComponent(
            markupRepository = markupRepository,
            playerMarkupParametersHolder = playerMarkupParametersHolder,
            advertMarkupParametersHolder = advertisementMarkupParameterHolder,
        )
    }

    /**
     * The advertisement holder and advert presenter arrive wrapped in a rather than as direct
     * instances, and TvAdvertHelper is built the same way below.
     */
    @Singleton
    @Provides
    fun provideRedesignedTvComponentController(
        @UndefinedContext context: Context,
        umaExoPlayer: UmaExoPlayer,
        eventManager: EventManager,
        componentContainer: ViewGroup,
        statisticHolder: StatisticHolder,
        playerController: PlayerController,
        advertPlayerController: AdvertPlayerController,
        playerPreferences: PlayerPreferences,
        advertisementHolder: a<AdvertisementManager>,
        playbackParamsHolder: PlaybackParamsHolder,
        errorLoggerComponent: ErrorLoggerComponent,
        leanbackPlayerAdapter: valvovia.h4.a,
        componentEventManager: ComponentEventManager,
        advertViewPresenter: a<TvAdvertViewPresenter>
    ): RedesignedTvComponentController {
        // The wrapper around the shared leanback adapter is passed on as the controller's
        // analyticsProvider.
        val umaPlayerAdapter = UmaPlayerAdapter(leanbackPlayerAdapter)
        // Because activity is nullable, TvAdvertHelper receives a null fragment manager when the
        // module was created without an activity.
        val advertHelper = a { TvAdvertHelper(activity?.supportFragmentManager, advertViewPresenter) }
        // This router takes the fragment itself plus the two event managers, with no fragment
        // manager.
        val router =
            RedesignedTvRouter(tvFragment, componentEventManager, eventManager)

        return RedesignedTvComponentController(
            context = context,
            componentContainer = componentContainer,
            statisticHolder = statisticHolder,
            playerController = playerController,
            advertPlayerController = advertPlayerController,
            playbackParamHolder = playbackParamsHolder,
            errorLoggerComponent = errorLoggerComponent,
            componentEventManager = componentEventManager,
            umaExoPlayer = umaExoPlayer,
            tvAdvertHelperProvider = advertHelper,
            advertisementHolderProvider = advertisementHolder,
            eventManager = eventManager,
            tvRouter = router,
            analyticsProvider = umaPlayerAdapter,
            baseUmaPlayerFragment = tvFragment,
            playerPreferences = playerPreferences,
        )
    }

    @Singleton
    @Provides
    fun provideTvComponentController(
        @UndefinedContext context: Context,
        umaExoPlayer: UmaExoPlayer,
        eventManager: EventManager,
        componentContainer: ViewGroup,
        statisticHolder: StatisticHolder,
        playerController: PlayerController,
        advertPlayerController: AdvertPlayerController,
        playerPreferences: PlayerPreferences,
        advertisementHolder: a<AdvertisementManager>,
        playbackParamsHolder: PlaybackParamsHolder,
        errorLoggerComponent: ErrorLoggerComponent,
        leanbackPlayerAdapter: valvovia.h4.a,
        componentEventManager: ComponentEventManager,
        advertViewPresenter: a<TvAdvertViewPresenter>,
    ): TvComponentController {
        val umaPlayerAdapter = UmaPlayerAdapter(leanbackPlayerAdapter)
        // TvRouter needs the activity's fragment manager, which is null when no activity was
        // given.
        val router =
            TvRouter(
                activity?.supportFragmentManager,
                componentEventManager,
                eventManager,
            )
        val advertHelper = a { TvAdvertHelper(activity?.supportFragmentManager, advertViewPresenter) }
        // The first twelve arguments are positional, so their order must match
        // TvComponentController's constructor. Several share a broad role, such as the two event
        // managers and the two player controllers, so reordering them could compile against the
        // wrong parameter.
        return TvComponentController(
            context,
            componentContainer,
            statisticHolder,
            playerController,
            advertPlayerController,
            playbackParamsHolder,
            errorLoggerComponent,
            componentEventManager,
            umaExoPlayer,
            advertHelper,
            advertisementHolder,
            eventManager,
            router =
            router,
            fragment = tvFragment,
            analyticsProvider = umaPlayerAdapter,
            playerPreferences = playerPreferences,
        )
    }

    @Singleton
    @Provides
    fun provideTvVisualPlaybackHandler(umaExoPlayer: UmaExoPlayer): VisualPlaybackHandler {
        // VisualPlaybackHandler requests resolve to the TV handler driving the same UmaExoPlayer
        // the controllers use.
        return TvVisualPlaybackHandler(umaExoPlayer)
    }

    companion object
}
