/*
 * Builds the standard TV control panel and overlay component list on top of
 * AbstractTvComponentController. One cue-point component is created per controller and kept as a
 * field, so the instance registered in getTvComponents is the same one whose timer
 * updateTvCuePointViewComponent later sets. getTvControlPanel creates a TvControlPanel from the
 * config and stores it in the base class before returning it. getTvComponents appends advert-only
 * views when hasAdvert is set and then a fixed overlay list, including caption and audio-track
 * components tied to the fragment's view. The class has no onEvent override, so events are handled
 * only by the base class.
 */
package tech.galvatix.player.leanback.internal.core

import android.content.Context
import android.view.ViewGroup

import valvovia.s2.f
import valvovia.wl.v

import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerComponent
import tech.galvatix.player.internal.feature.statistics.StatisticHolder
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.leanback.internal.core.overlay.LoaderOverlayComponent
import tech.galvatix.player.leanback.internal.feature.ads.core.TvAdvertHelper
import tech.galvatix.player.leanback.internal.feature.ads.midroll.caption.LeanbackMidrollCaptionView
import tech.galvatix.player.leanback.internal.feature.caption.CaptionComponent
import tech.galvatix.player.leanback.internal.feature.controls.AbstractTvControlPanel
import tech.galvatix.player.leanback.internal.feature.controls.TvControlPanel
import tech.galvatix.player.leanback.internal.feature.controls.UmaPlayerAdapter
import tech.galvatix.player.leanback.internal.feature.cuepoints.LeanbackCuePointViewComponent
import tech.galvatix.player.leanback.internal.feature.cuepoints.LeanbackIntroCuePointView
import tech.galvatix.player.leanback.internal.feature.loader.TvLoaderComponent
import tech.galvatix.player.leanback.internal.feature.navigation.TvRouter
import tech.galvatix.player.leanback.internal.feature.restrictions.age.AgeRestrictionComponent
import tech.galvatix.player.leanback.internal.feature.restrictions.notice.NoticeRestrictionComponent
import tech.galvatix.player.leanback.internal.feature.tracks.component.AudioTrackComponent
import tech.galvatix.player.leanback.pub.TvUmaConfig
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.AdvertPlayerController
import tech.galvatix.player.pub.view.PlayerController

/**
 * tvFragment comes before playerAdapter in this constructor, the reverse of
 * RedesignedTvComponentController, so callers passing arguments by position must follow each
 * class's own order. eventManager, router, tvFragment, playerAdapter and playerPreferences are
 * kept as properties for the panel and components built later; the other parameters go to the base
 * class constructor.
 */
internal class TvComponentController(
    context: Context,
    componentContainer: ViewGroup,
    statisticHolder: StatisticHolder,
    playerController: PlayerController,
    advertPlayerController: AdvertPlayerController,
    playbackParamsHolder: PlaybackParamsHolder,
    errorLoggerComponent: ErrorLoggerComponent,
    componentEventManager: ComponentEventManager,
    umaExoPlayer: UmaExoPlayer,
    tvAdvertHelper: valvovia.Pg.a<TvAdvertHelper>,
    advertisementManager: valvovia.Pg.a<AdvertisementManager>,
    private val eventManager: EventManager,
    private val router: TvRouter,
    private val tvFragment: valvovia.s2.b,
    private val playerAdapter: UmaPlayerAdapter,
    private val playerPreferences: PlayerPreferences,
) : AbstractTvComponentController(
    context,
    componentContainer,
    statisticHolder,
    playerController,
    advertPlayerController,
    playbackParamsHolder,
    errorLoggerComponent,
    componentEventManager,
    eventManager,
    umaExoPlayer,
    router,
    tvAdvertHelper,
    advertisementManager,
) {

    /**
     * Created once at construction from the constructor's context and managers; getTvComponents
     * adds this same object to the list and updateTvCuePointViewComponent sets its timer.
     */
    private val cuePointViewComponent: LeanbackCuePointViewComponent =
        LeanbackCuePointViewComponent(
            context = context,
            eventManager = eventManager,
            componentEventManager = componentEventManager
        )

    /**
     * Creates a new TvControlPanel on each call. Compared with the redesigned panel, the config's
     * hasQualityButton is not passed and no seek animation component is shared; the glue host is
     * built from tvFragment, and this controller's registerComponent and unregisterComponent are
     * given as callbacks.
     */
    override fun getTvControlPanel(tvUmaConfig: TvUmaConfig): AbstractTvControlPanel {
        return TvControlPanel(
            context = getContext(),
            glueHost = f(tvFragment),
            registerComponent = this::registerComponent,
            unregisterComponent = this::unregisterComponent,
            playerPreferences = playerPreferences,
            showTitle = tvUmaConfig.showTitle,
            showTitleFromApi = tvUmaConfig.showTitleFromApi,
            hideTime = tvUmaConfig.controlPanelHideTime,
            hasSeekPreview = tvUmaConfig.hasSeekPreview,
            hasDisableAdvertButton = tvUmaConfig.hasDisableAdvertButton,
            playerAdapter = playerAdapter,
            router = router,
            eventManager = componentEventManager,
        ).also {
            // Runs before the panel is returned, so the base class already holds it when the
            // caller receives it.
            setTvControlPanel(it)
        }
    }

    /**
     * Starts from the components createComponents builds for this config and appends to that list
     * with add and addAll, so the views appear in the order they are added here; the list's
     * element type is PlayerEventListener.
     */
    override fun getTvComponents(config: TvUmaConfig): ArrayList<PlayerEventListener> {
        return v.O0(createComponents(config)).apply {
            // Advert-only views: with hasAdvert false neither the dots nor the midroll caption is
            // created. BaseTvProgressDotsComponent is used directly here, without the redesigned
            // subclass.
            if (config.hasAdvert) {
                add(
                    BaseTvProgressDotsComponent(
                        context = getContext()
                    )
                )
                add(
                    LeanbackMidrollCaptionView(
                        context = getContext(),
                        eventManager = componentEventManager,
                    )
                )
            }
            // Added for every config, after any advert views. cuePointViewComponent is the field
            // instance; the caption and audio-track components both receive tvFragment.getView()
            // as read at the time of this call.
            addAll(
                v.Y(
                    TvLoaderComponent(
                        context = getContext(),
                    ),
                    cuePointViewComponent,
                    LeanbackIntroCuePointView(
                        context = getContext(),
                        eventManager = componentEventManager,
                    ),
                    NoticeRestrictionComponent(
                        context = getContext(),
                        eventManager = eventManager,
                    ),
                    AgeRestrictionComponent(
                        context = getContext()
                    ),
                    CaptionComponent(
                        context = getContext(),
                        view = tvFragment.getView(),
                    ),
                    AudioTrackComponent(
                        context = getContext(),
                        view = tvFragment.getView(),
                    ),
                    LoaderOverlayComponent(
                        context = getContext()
                    )
                )
            )
        }
    }

    /**
     * If key 19 is missing or holds another type, setTimer is not called and the cue-point
     * component keeps its current timer.
     */
    override fun updateTvCuePointViewComponent(data: EventBundle) {
        // Key 19 carries the additional content params
        (data[19] as? UmaAdditionalContentParams)?.let {
            cuePointViewComponent.setTimer(it.showButtonNextSeriesTime)
        }
    }
}
