/*
 * Decides where each TV player view is attached and which components a TvUmaConfig yields.
 * addComponent puts restriction screens inside a TopContainerComponent, places cue-point, caption,
 * progress-dot and overlay views directly in componentContainer's parent, and hands the rest to
 * BaseComponentController. createComponents builds the shared list and fetches advert objects only
 * for advert-enabled configs, while getConcatenatedComponents puts the subclass's getTvComponents
 * ahead of external components. setVideoInfo reaches the control panel only after
 * setTvControlPanel has stored it.
 */
package tech.galvatix.player.leanback.internal.core

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import valvovia.U1.h0
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.BaseComponentController
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager
import tech.galvatix.player.internal.feature.controls.ControlsVisibilityListenerComponent
import tech.galvatix.player.internal.feature.controls.LoaderComponent
import tech.galvatix.player.internal.feature.placeholders.UmaMessageView
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer
import tech.galvatix.player.internal.feature.playback.umaplayerview.UmaExoPlayerViewImpl
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerComponent
import tech.galvatix.player.internal.feature.statistics.StatisticHolder
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.internal.feature.wakelock.AwakeComponent
import tech.galvatix.player.leanback.internal.core.overlay.LoaderOverlayComponent
import tech.galvatix.player.leanback.internal.feature.ads.core.TvAdvertHelper
import tech.galvatix.player.leanback.internal.feature.ads.midroll.caption.LeanbackMidrollCaptionView
import tech.galvatix.player.leanback.internal.feature.ads.midroll.caption.RedesignedLeanbackMidrollCaptionView
import tech.galvatix.player.leanback.internal.feature.controls.AbstractTvControlPanel
import tech.galvatix.player.leanback.internal.feature.controls.descriptionpresenter.DescriptionHolder
import tech.galvatix.player.leanback.internal.feature.cuepoints.LeanbackCuePointViewComponent
import tech.galvatix.player.leanback.internal.feature.cuepoints.LeanbackIntroCuePointView
import tech.galvatix.player.leanback.internal.feature.cuepoints.RedesignedLeanbackCuePointViewComponent
import tech.galvatix.player.leanback.internal.feature.cuepoints.RedesignedLeanbackIntroCuePointView
import tech.galvatix.player.leanback.internal.feature.loader.RedesignedLoaderComponent
import tech.galvatix.player.leanback.internal.feature.navigation.BaseTvRouter
import tech.galvatix.player.leanback.internal.feature.play_pause.PlayPauseComponent
import tech.galvatix.player.leanback.internal.feature.restrictions.age.AgeRestrictionComponent
import tech.galvatix.player.leanback.internal.feature.restrictions.age.RedesignedAgeRestrictionComponent
import tech.galvatix.player.leanback.internal.feature.restrictions.notice.NoticeRestrictionComponent
import tech.galvatix.player.leanback.internal.feature.restrictions.notice.RedesignedNoticeRestrictionComponent
import tech.galvatix.player.leanback.internal.feature.seek_animation.SeekAnimationComponent
import tech.galvatix.player.leanback.pub.TvUmaConfig
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.AdvertPlayerController
import tech.galvatix.player.pub.view.PlayerController

/**
 * Subclasses supply the control panel and TV-specific components; umaExoPlayer goes to the base
 * class and is also kept here.
 */
abstract class AbstractTvComponentController(
    context: Context,
    componentContainer: ViewGroup,
    statisticHolder: StatisticHolder,
    playerController: PlayerController,
    advertPlayerController: AdvertPlayerController,
    playbackParamsHolder: PlaybackParamsHolder,
    errorLoggerComponent: ErrorLoggerComponent,
    componentEventManager: ComponentEventManager,
    eventManager: EventManager,
    umaExoPlayer: UmaExoPlayer,
    router: BaseTvRouter,
    tvAdvertHelper: valvovia.Pg.a<TvAdvertHelper>,
    advertisementManager: valvovia.Pg.a<AdvertisementManager>,
) : BaseComponentController(
    context,
    umaExoPlayer,
    componentContainer,
    statisticHolder,
    playerController,
    advertPlayerController,
    componentEventManager,
    eventManager,
    playbackParamsHolder,
    errorLoggerComponent,
), DescriptionHolder {

    /**
     * Plain constructor parameters are visible only in initializers, so these copies keep them
     * reachable from the methods below.
     */
    private val exoPlayer = umaExoPlayer
    private val tvRouter = router
    private val tvAdvertHelperProvider = tvAdvertHelper
    private val advertisementManagerProvider = advertisementManager

    /**
     * Only setTvControlPanel assigns this; until then setVideoInfo does nothing.
     */
    private var tvControlPanel: AbstractTvControlPanel? = null

    /**
     * Last value carried by event 10082; false until that event arrives and whenever its payload
     * lacks a Boolean under key 51.
     */
    private var focusOnRightMenu = false

    /**
     * Always reports true, independent of any panel state.
     */
    override val isControlVisible: Boolean? = true

    /**
     * Left empty, so visibility requests routed to this controller leave every component view
     * unchanged.
     */
    override fun changeComponentVisibility(view: View, visibility: Int) {
        // nop
    }

    /**
     * Local handling runs first, then every event goes to the base controller; event 4 without
     * data skips the cue-point hook.
     */
    override fun onEvent(event: Int, data: EventBundle?) {
        when(event) {
            4 -> if (data != null) updateTvCuePointViewComponent(data)
            // A null bundle, a missing key or a non-Boolean value all resolve to false.
            10082 -> focusOnRightMenu = data?.get(51) as? Boolean ?: false
        }
        super.onEvent(event, data)
    }

    /**
     * Default does nothing; subclasses override it to react to the event-4 bundle.
     */
    open fun updateTvCuePointViewComponent(data: EventBundle){ /* nop */ }

    /**
     * Both this and stopPlayer act on the same UmaExoPlayer instance given to the base class.
     */
    fun preparePlayer() {
        exoPlayer.prepare()
    }

    fun stopPlayer() {
        exoPlayer.stop()
    }

    /**
     * Final so subclasses cannot change placement; the first matching branch wins, and every
     * branch but the last ignores the container argument and does nothing when
     * componentContainer's parent is not a ViewGroup.
     */
    final override fun addComponent(component: VisualComponent, container: ViewGroup) {
        // Covers both the classic and redesigned age and notice restriction components.
        val isRestrictionComponent = component is AgeRestrictionComponent ||
                component is NoticeRestrictionComponent ||
                component is RedesignedAgeRestrictionComponent ||
                component is RedesignedNoticeRestrictionComponent

        when {
            // The parent is passed to h0.b and the first TopContainerComponent in its result
            // receives the view; if none is found, the restriction view is not added anywhere.
            isRestrictionComponent -> {
                (componentContainer.parent as? ViewGroup)
                    ?.let { h0.b(it) }
                    ?.filterIsInstance<TopContainerComponent>()
                    ?.firstOrNull()
                    .let { it as? ViewGroup }
                    ?.addView(component as View)
            }

            // The offset is added to y, not assigned, so attaching the same view twice moves it
            // down twice; gravity places it at the right edge, vertically centred, before that
            // shift.
            component is LeanbackCuePointViewComponent -> {
                (componentContainer.parent as? ViewGroup)
                    ?.also { group ->
                        component.y += component.context.resources.getDimension(R.dimen.uma_cue_point_leanback_margin_seek_bar)
                        group.addView(
                            component,
                            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                                .apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }
                        )
                    }
            }

            // Same placement as the classic cue-point view: right edge, vertically centred, pushed
            // down by the seek-bar margin.
            component is LeanbackIntroCuePointView -> {
                (componentContainer.parent as? ViewGroup)
                    ?.also { group ->
                        component.y += component.context.resources.getDimension(R.dimen.uma_cue_point_leanback_margin_seek_bar)
                        group.addView(
                            component,
                            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                                .apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }
                        )
                    }
            }

            // Redesigned cue-point views are pinned to the bottom-right corner without the extra y
            // offset.
            component is RedesignedLeanbackCuePointViewComponent || component is RedesignedLeanbackIntroCuePointView -> {
                (componentContainer.parent as? ViewGroup)
                    ?.also { group ->
                        group.addView(
                            component as View,
                            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                                .apply { gravity = Gravity.END or Gravity.BOTTOM }
                        )
                    }
            }

            // Midroll captions use the cue-point offset; for example, a margin resolving to 24px
            // turns a y of 0 into 24.
            component is LeanbackMidrollCaptionView -> {
                (componentContainer.parent as? ViewGroup)
                    ?.also { group ->
                        component.y += component.context.resources.getDimension(R.dimen.uma_cue_point_leanback_margin_seek_bar)
                        group.addView(
                            component,
                            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                                .apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }
                        )
                    }
            }

            // Redesigned captions go to the bottom-right corner, unshifted.
            component is RedesignedLeanbackMidrollCaptionView -> {
                (componentContainer.parent as? ViewGroup)
                    ?.also { group ->
                        group.addView(
                            component,
                            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                                .apply { gravity = Gravity.END or Gravity.BOTTOM }
                        )
                    }
            }

            // Progress dots are pinned to the bottom-left corner.
            component is BaseTvProgressDotsComponent -> {
                (componentContainer.parent as? ViewGroup)
                    ?.also { group ->
                        group.addView(
                            component,
                            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                                .apply { gravity = Gravity.START or Gravity.BOTTOM }
                        )
                    }
            }

            // These views, TopContainerComponent included, are attached with the layout params
            // each exposes through frameLayoutParams instead of fixed gravity.
            component is TopContainerComponent || component is LoaderOverlayComponent || component is LoaderComponent ||
                    component is RedesignedLoaderComponent || component is SeekAnimationComponent || component is PlayPauseComponent ->
            {
                (componentContainer.parent as? ViewGroup)
                    ?.also { group ->
                        group.addView(component as View, component.frameLayoutParams)
                    }
            }

            else -> {
                // Only this branch passes the given container on.
                super.addComponent(component, container)
            }
        }
    }

    /**
     * Builds a fresh list: getTvComponents output first, then externalComponents; a config that is
     * not a TvUmaConfig contributes nothing, leaving just the externals.
     */
    override fun getConcatenatedComponents(config: BaseUmaConfig, externalComponents: List<Component>): List<Component> {
        return ArrayList<Component>()
            .apply {
                (config as? TvUmaConfig)?.let {
                    addAll(getTvComponents(it))
                }
                addAll(externalComponents)
            }
    }

    /**
     * config is not read; the player view is always prepended, so externals [a, b] become
     * [playerView, a, b].
     */
    override fun getExternalComponents(config: BaseUmaConfig, externalComponents: List<Component>): List<Component> {
        return mutableListOf<Component>().apply {
            addAll(listOf(playerView))
            addAll(externalComponents)
        }
    }

    /**
     * Entries can be null: the second slot always is, and both advert entries stay null unless
     * config.hasAdvert is true.
     */
    protected fun createComponents(config: TvUmaConfig): ArrayList<Component?> {
        val playerView: UmaExoPlayerViewImpl = playerView
        val tvControlPanel = getTvControlPanel(config)
        val umaMessageView = UmaMessageView(context)
        val awakeComponent = AwakeComponent(view = componentContainer)
        val controlsVisibilityListenerComponent: ControlsVisibilityListenerComponent = controlsVisibilityListener
        val playbackParamsHolder: PlaybackParamsHolder = playbackParamsHolder
        val errorLoggerComponent: ErrorLoggerComponent = errorLogger
        var tvAdvertHelper: TvAdvertHelper? = null
        var advertisementManager: AdvertisementManager? = null

        // get() on each advert source runs only here, so configs without adverts never obtain
        // them; a null playWhenReady is treated as false.
        if (config.hasAdvert) {
            tvAdvertHelper = tvAdvertHelperProvider.get()
            tvAdvertHelper.hasDisableButton = config.hasDisableAdvertButton
            advertisementManager = advertisementManagerProvider.get()
            advertisementManager.setPlayWhenReady(config.playWhenReady ?: false)
        }

        // A new instance on every call; addComponent matches it by type when placing it.
        val topContainerComponent = TopContainerComponent(context)

        return arrayListOf(
            playerView,
            null,
            tvControlPanel,
            umaMessageView,
            awakeComponent,
            controlsVisibilityListenerComponent,
            playbackParamsHolder,
            errorLoggerComponent,
            tvRouter,
            tvAdvertHelper,
            advertisementManager,
            topContainerComponent
        )
    }

    /**
     * The parameter is typed DescriptionHolder, but anything other than an AbstractTvControlPanel
     * makes the cast throw ClassCastException.
     */
    protected fun setTvControlPanel(tvControlPanel: DescriptionHolder) {
        this.tvControlPanel = tvControlPanel as AbstractTvControlPanel
    }

    protected abstract fun getTvControlPanel(config: TvUmaConfig): AbstractTvControlPanel

    protected abstract fun getTvComponents(config: TvUmaConfig): ArrayList<Component>

    /**
     * Both values are dropped while no panel has been set.
     */
    override fun setVideoInfo(videoTitle: String?, cpName: String?) {
        tvControlPanel?.setVideoInfo(videoTitle, cpName)
    }

    /**
     * Reports the flag kept by onEvent; false before any event 10082.
     */
    fun isFocusOnRightMenu() = focusOnRightMenu
}
