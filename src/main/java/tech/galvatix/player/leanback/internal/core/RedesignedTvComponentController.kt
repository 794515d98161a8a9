/*
 * Builds the redesigned TV player's control panel and its list of overlay components on top of
 * AbstractTvComponentController, and reacts to two player events before the base class sees them.
 * One SeekAnimationComponent and one cue-point component are created per controller and kept as
 * fields. The seek animation is handed both to the panel and to the component list, so both hold
 * the same object. The cue-point component is the instance that getTvComponents registers and that
 * updateTvCuePointViewComponent later gives its timer. getTvControlPanel stores the new panel in
 * the base class through setTvControlPanel, and getTvComponents adds advert-only views when
 * config.hasAdvert is true, followed by a fixed set of overlays.
 */
package tech.galvatix.player.leanback.internal.core

import android.content.Context
import android.view.ViewGroup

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
import tech.galvatix.player.leanback.internal.feature.ads.midroll.caption.RedesignedLeanbackMidrollCaptionView
import tech.galvatix.player.leanback.internal.feature.caption.RedesignedMenuComponent
import tech.galvatix.player.leanback.internal.feature.controls.AbstractTvControlPanel
import tech.galvatix.player.leanback.internal.feature.controls.RedesignedTvControlPanel
import tech.galvatix.player.leanback.internal.feature.controls.UmaPlayerAdapter
import tech.galvatix.player.leanback.internal.feature.controls.descriptionpresenter.RedesignedDescriptionPresenter
import tech.galvatix.player.leanback.internal.feature.controls.vod.RedesignedTvSupportFragmentGlueHost
import tech.galvatix.player.leanback.internal.feature.cuepoints.RedesignedLeanbackCuePointViewComponent
import tech.galvatix.player.leanback.internal.feature.cuepoints.RedesignedLeanbackIntroCuePointView
import tech.galvatix.player.leanback.internal.feature.loader.RedesignedLoaderComponent
import tech.galvatix.player.leanback.internal.feature.navigation.RedesignedTvRouter
import tech.galvatix.player.leanback.internal.feature.play_pause.PlayPauseComponent
import tech.galvatix.player.leanback.internal.feature.restrictions.age.RedesignedAgeRestrictionComponent
import tech.galvatix.player.leanback.internal.feature.restrictions.notice.RedesignedNoticeRestrictionComponent
import tech.galvatix.player.leanback.internal.feature.seek_animation.SeekAnimationComponent
import tech.galvatix.player.leanback.pub.TvUmaConfig
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.AdvertPlayerController
import tech.galvatix.player.pub.view.PlayerController

/**
 * eventManager, router, playerAdapter, tvFragment and playerPreferences are kept as properties
 * because the panel, component list and event handling built after construction use them; the
 * other parameters are passed to the base class constructor.
 */
internal class RedesignedTvComponentController(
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
    private val router: RedesignedTvRouter,
    private val playerAdapter: UmaPlayerAdapter,
    private val tvFragment: valvovia.s2.b,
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
     * A single instance is passed to the control panel as seekAnimationComponent and also added to
     * the component list, so both refer to the same object; creating a fresh one in either place
     * would give them separate instances.
     */
    private val seekAnimationComponent = SeekAnimationComponent(context)
    /**
     * Built once from the constructor's context and managers, so the instance registered in
     * getTvComponents is the same one whose timer updateTvCuePointViewComponent sets.
     */
    private val cuePointViewComponent: RedesignedLeanbackCuePointViewComponent =
        RedesignedLeanbackCuePointViewComponent(
            context = context,
            eventManager = eventManager,
            componentEventManager = componentEventManager
        )

    /**
     * Creates a new RedesignedTvControlPanel on each call from the config flags, including
     * hasQualityButton, and gives it this controller's registerComponent and unregisterComponent
     * as callbacks. It shares the field seekAnimationComponent with the panel, and the fragment's
     * glue host wraps tvFragment.
     */
    override fun getTvControlPanel(tvUmaConfig: TvUmaConfig): AbstractTvControlPanel {
        return RedesignedTvControlPanel(
            context = getContext(),
            tvSupportFragmentGlueHost = RedesignedTvSupportFragmentGlueHost(
                leanbackFragment = tvFragment
            ),
            registerComponent = this::registerComponent,
            unregisterComponent = this::unregisterComponent,
            playerPreferences = playerPreferences,
            showTitle = tvUmaConfig.showTitle,
            showTitleFromApi = tvUmaConfig.showTitleFromApi,
            hideTime = tvUmaConfig.controlPanelHideTime,
            hasSeekPreview = tvUmaConfig.hasSeekPreview,
            hasDisableAdvertButton = tvUmaConfig.hasDisableAdvertButton,
            hasQualityButton = tvUmaConfig.hasQualityButton,
            playerAdapter = playerAdapter,
            router = router,
            eventManager = componentEventManager,
            seekAnimationComponent = seekAnimationComponent,
        ).also {
            // also runs before the panel is returned, so the base class already holds it when the
            // caller receives it.
            setTvControlPanel(it)
        }
    }

    /**
     * Starts from the components createComponents builds for this config and appends this
     * variant's views with add and addAll, so the views appear in the returned list in the order
     * they are added here.
     */
    override fun getTvComponents(config: TvUmaConfig): ArrayList<Component> =
        v.O0(createComponents(config)).apply {
            // The progress dots and the midroll caption are created only when adverts are enabled;
            // with hasAdvert false neither of them is in the list.
            if (config.hasAdvert) {
                add(
                    RedesignedTvProgressDotsComponent(
                        context = getContext(),
                    )
                )
                add(
                    RedesignedLeanbackMidrollCaptionView(
                        context = getContext(),
                        eventManager = componentEventManager,
                    )
                )
            }

            // These overlays are added for every config, after any advert views.
            // seekAnimationComponent and cuePointViewComponent are the shared field instances
            // rather than new ones; the menu component gets tvFragment.getView() as read at the
            // time of this call.
            addAll(
                v.Y(
                    PlayPauseComponent(
                        context = getContext()
                    ),
                    seekAnimationComponent,
                    cuePointViewComponent,
                    RedesignedLeanbackIntroCuePointView(
                        context = getContext(),
                        eventManager = componentEventManager,
                    ),
                    RedesignedNoticeRestrictionComponent(
                        context = getContext(),
                        eventManager = eventManager,
                    ),
                    RedesignedAgeRestrictionComponent(
                        context = getContext()
                    ),
                    RedesignedMenuComponent(
                        context = getContext(),
                        view = tvFragment.getView(),
                    ),
                    LoaderOverlayComponent(
                        context = getContext()
                    ),
                    RedesignedLoaderComponent(
                        context = getContext()
                    ),
                )
            )
        }

    /**
     * Handles two event codes here and then always calls super.onEvent, so the base class still
     * receives every event, including 4 and 10083, after this class has acted on it. Other codes
     * only reach the base class.
     */
    override fun onEvent(event: Int, bundle: EventBundle?) {
        when (event) {
            // Appearance update: apply its skin color to the router
            4 -> {
                (bundle?.get(28) as? Appearance)?.let { skin ->
                    skin.skinColor?.let { router.setSkinColor(it.toInt()) }
                }
            }
            // Title visibility update
            10083 -> {
                // Sets the flag through the class name, so it is shared rather than held per
                // presenter. Because the cast result is compared with true, a null bundle, a
                // missing key 53 or a non-Boolean value all set it to false instead of keeping its
                // earlier value.
                RedesignedDescriptionPresenter.shouldShowTitle = bundle?.get(53) as? Boolean == true
            }
        }
        super.onEvent(event, bundle)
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
