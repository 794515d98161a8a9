/*
 * Builds and lays out the mobile player's components and drives their visibility. It assembles the
 * component list from the config plus caller-supplied components, dropping disabled ones. It
 * places each visual component by hand: the control panel goes above the gesture layer, and the
 * age, title and smoking views go into the top container with ConstraintSet rules. Control
 * visibility walks the container's children while exempting content and overlay views. Events
 * rebuild the seek preview for new content and pass fullscreen changes to the advert view, then
 * reach the base class.
 */
package tech.galvatix.player.components.controller

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import dagger.Lazy
import tech.galvatix.player.R
import tech.galvatix.player.common.data.repository.UmaExoPlayer
import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.components.BrightnessComponent
import tech.galvatix.player.components.CaptionComponent
import tech.galvatix.player.components.IndicatorComponent
import tech.galvatix.player.components.PackshotView
import tech.galvatix.player.components.QualityComponent
import tech.galvatix.player.components.TopContainerComponent
import tech.galvatix.player.components.UmaMessageView
import tech.galvatix.player.components.VolumeComponent
import tech.galvatix.player.components.advert.AdvertisementManager
import tech.galvatix.player.components.advert.presentation.MobileAdvertComponent
import tech.galvatix.player.components.advert.presentation.presenter.AdvertViewPresenter
import tech.galvatix.player.components.advert.presentation.ui.AdvertView
import tech.galvatix.player.components.advert.presentation.ui.AdvertViewImpl
import tech.galvatix.player.components.age.AgeRestrictionComponent
import tech.galvatix.player.components.controlpanel.BaseControlPanel
import tech.galvatix.player.components.controlpanel.GestureComponent
import tech.galvatix.player.components.controlpanel.MobileControlPanel
import tech.galvatix.player.components.controlpanel.MobileVisualPlaybackHandler
import tech.galvatix.player.components.errorlogger.ErrorLoggerComponent
import tech.galvatix.player.components.fullscreen.FullscreenResolver
import tech.galvatix.player.components.mediasession.MediaSessionResolverComponent
import tech.galvatix.player.components.pip.PipComponentResolver
import tech.galvatix.player.components.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.components.seekthumbnails.BaseSeekPreviewComponent
import tech.galvatix.player.components.seekthumbnails.SeekPreviewComponent
import tech.galvatix.player.components.smoking.SmokingRestrictionComponent
import tech.galvatix.player.components.statistic.StatisticHolder
import tech.galvatix.player.components.umaplayerview.UmaExoPlayerView
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.TitleComponent
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.IPlayerController
import tech.galvatix.player.uma.model.UmaAdditionalContentParams

/**
 * Mobile variant of the component controller; it overrides placement, component assembly,
 * visibility and event handling, and hands anything else to BaseComponentController.
 */
internal class MobileComponentController(
    context: Context,
    umaExoPlayer: UmaExoPlayer,
    componentContainer: ViewGroup,
    statisticHolder: StatisticHolder,
    playerController: IPlayerController,
    playbackParamsHolder: PlaybackParamsHolder,
    errorLoggerComponent: ErrorLoggerComponent,
    componentEventManager: ComponentEventManager,
    private val eventManager: EventManager,
    private val playerPreferences: PlayerPreferences,
    private val advertViewPresenter: Lazy<AdvertViewPresenter>,
    private val advertisementManager: Lazy<AdvertisementManager>,
    private val visualPlaybackHandler: MobileVisualPlaybackHandler
) : BaseComponentController(
    context = context,
    playerView = umaExoPlayer,
    componentContainer = componentContainer,
    statisticHolder = statisticHolder,
    playerController = playerController,
    componentEventManager = componentEventManager,
    eventManager = eventManager,
    playbackParamsHolder = playbackParamsHolder,
    errorLoggerComponent = errorLoggerComponent
) {
    /**
     * Created on the first content event that allows thumbnails, then reused and re-registered
     * each time content changes.
     */
    private var seekThumbnailsComponent: BaseSeekPreviewComponent? = null
    /**
     * Starts as true, so a first setControlVisible(true) does nothing until the value has been
     * false.
     */
    private var isControlVisible: Boolean? = true
    /**
     * Copied from config.hasSeekPreview in registerComponents; when false, content events never
     * touch the seek preview.
     */
    private var hasSeekThumbnailsComponent = true

    /**
     * Special-cases the control panel and the top-container children; every other visual component
     * uses the base placement.
     */
    override fun addVisualComponent(component: VisualComponent, viewGroup: ViewGroup?) {
        when (component) {
            is BaseControlPanel -> {
                // add control panel after GestureComponent to correct Z ordering
                val gestureComponentIndex = componentContainer.children.toList()
                    .filterIsInstance<GestureComponent>()
                    .firstOrNull()
                    ?.let{ componentContainer.indexOfChild(it) }
                    ?: ALMOST_LAST_INDEX
                // The panel goes one slot after the gesture view so it draws above it. Without a
                // gesture view the index is ALMOST_LAST_INDEX (-2), and -2 + 1 = -1, which addView
                // treats as append at the end.
                val layoutParams = component.frameLayoutParams
                componentContainer.addView(component, gestureComponentIndex + 1, layoutParams)
            }
            is AgeRestrictionComponent -> {
                // Needs the top container to be attached already, or addComponentToTopContainer
                // adds nothing.
                addComponentToTopContainer(component)
            }
            is TitleComponent -> {
                // Copies the top container's current constraints, ties the title's start to the
                // age badge's end, and applies the result back only when the container is a
                // ConstraintLayout.
                addComponentToTopContainer(component)
                val topLayout = getTopContainer() as? ConstraintLayout
                ConstraintSet().apply {
                    clone(topLayout)
                    connect(
                        R.id.uma_title_root,
                        ConstraintSet.START,
                        R.id.uma_age_restriction_root,
                        ConstraintSet.END
                    )
                }.also { constraintSet ->
                    topLayout?.let { constraintSet.applyTo(it) }
                }
            }
            is SmokingRestrictionComponent -> {
                // Same clone-and-apply pattern as the title; the smoking notice is placed against
                // a barrier built from the age badge and the title.
                addComponentToTopContainer(component)
                val topLayout = getTopContainer() as? ConstraintLayout
                ConstraintSet().apply {
                    clone(topLayout)
                    // The barrier references both the age and title views, so the smoking view
                    // follows whichever of them sets the edge.
                    createBarrier(
                        R.id.uma_top_container_barrier,
                        ConstraintSet.TOP, 0,
                        R.id.uma_age_restriction_root,
                        R.id.uma_title_root
                    )
                    connect(
                        R.id.uma_smoking_restriction_root,
                        ConstraintSet.TOP,
                        R.id.uma_top_container_barrier,
                        ConstraintSet.BOTTOM
                    )
                }.also { constraintSet ->
                    topLayout?.let { constraintSet.applyTo(it) }
                }
            }
            else -> super.addVisualComponent(component, viewGroup)
        }
    }

    /**
     * Applies the per-view rule below to each direct child, so exempt views inside the group keep
     * their state.
     */
    private fun ViewGroup.changeComponentVisibility(visibility: Int) {
        children.toList().forEach {
            changeComponentVisibility(it, visibility)
        }
    }

    /**
     * Returns a new instance on every call, so the concatenated and external lists each get their
     * own.
     */
    private fun getSmokingRestrictionComponent() =
        SmokingRestrictionComponent(context, eventManager = eventManager)

    /**
     * Looks only at direct children of the component container; null when no advert view has been
     * added.
     */
    private fun getAdvertComponent() =
        componentContainer.children.toList()
            .filterIsInstance<MobileAdvertComponent>()
            .firstOrNull()

    /**
     * Both sides wrap content. If no TopContainerComponent is attached yet, the call silently adds
     * nothing, so the container must come before the age, title and smoking views.
     */
    private fun addComponentToTopContainer(component: VisualComponent){
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        getTopContainer()?.addView(component as View, layoutParams)
    }

    /**
     * When the config is not a UmaConfig, only the external components are returned. Otherwise the
     * config-driven list comes first, followed by the external components.
     */
    override fun getConcatenatedComponents(
        config: BaseUmaConfig,
        externalComponents: List<Component>
    ): List<Component> {
        val allComponents = mutableListOf<Component>()

        val umaConfig = config as? UmaConfig

        val umaConfigComponents = umaConfig?.let {
            // A non-null PiP component marks a custom PiP component, which is passed to the
            // control panel.
            val pipComponent =
                PipComponentResolver.getComponent(
                    context,
                    umaConfig,
                    eventManager,
                    componentEventManager
                )
            val isCustomComponentInPip = pipComponent != null
            // listOfNotNull drops each branch that yields null. TopContainerComponent precedes the
            // age and smoking components here, and external title components are appended later.
            listOfNotNull(
                getUmaExoPlayerViewComponent(false),
                getLoaderComponent(),
                getPackshotViewComponent(umaConfig),
                GestureComponent(context, componentEventManager = componentEventManager),
                MobileControlPanel(
                    context = context,
                    umaConfig = umaConfig,
                    componentEventManager = componentEventManager,
                    isCustomComponentInPip = isCustomComponentInPip,
                    registerSubscriber = ::registerComponent,
                    unregisterSubscriber = ::unregisterComponent,
                    playerPreferences = playerPreferences
                ),
                TopContainerComponent(context),
                AgeRestrictionComponent(context),
                getSmokingRestrictionComponent(),
                if (umaConfig.volumeControl != 0) {
                    // A volumeControl of 0 disables the component; any other value is passed on as
                    // the seek delay.
                    VolumeComponent(
                        context,
                        seekDelay = umaConfig.volumeControl,
                        skinColor = umaConfig.skinColor,
                        paintableElements = umaConfig.paintableElements,
                        componentEventManager = componentEventManager
                    )
                } else {
                    null
                },
                if (umaConfig.brightnessControl != 0) {
                    // Same rule as volume: 0 disables, any other value becomes the seek delay.
                    BrightnessComponent(
                        context,
                        seekDelay = umaConfig.brightnessControl,
                        skinColor = umaConfig.skinColor,
                        paintableElements = umaConfig.paintableElements,
                        componentEventManager = componentEventManager
                    )
                } else {
                    null
                },
                if (umaConfig.hasQualityButton) {
                    // A missing skin color falls back to Color.WHITE.
                    QualityComponent(
                        context,
                        skinColor = umaConfig.skinColor ?: Color.WHITE,
                        paintableElements = umaConfig.paintableElements,
                        componentEventManager = componentEventManager,
                        qualityNameVariant = umaConfig.qualityNameVariant
                    )
                } else {
                    null
                },
                if (umaConfig.enableCaption) {
                    // Built only when captions are enabled; uses the same white fallback for the
                    // skin color.
                    CaptionComponent(
                        context,
                        skinColor = umaConfig.skinColor ?: Color.WHITE,
                        paintableElements = umaConfig.paintableElements,
                        playerPreferences = playerPreferences,
                        componentEventManager = componentEventManager
                    )
                } else {
                    null
                },
                getUmaMessageViewComponent(),
                FullscreenResolver.getFullscreenComponent(
                    context,
                    componentContainer,
                    eventManager,
                    playerPreferences,
                    umaConfig.fullscreenRequireFun,
                    umaConfig.hasFullscreen || umaConfig.hasPipButton
                ),
                getAwakeComponent(),
                getControlsVisibilityListenerComponent(),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Created only on API 24 (N) and above; older devices get null, which is
                    // filtered out.
                    MediaSessionResolverComponent(
                        context, ::registerComponent, ::unregisterComponent, componentEventManager
                    )
                } else {
                    null
                },
                pipComponent,
                getPlaybackParamsHolderComponent(),
                getErrorLoggerComponent(),
                if (umaConfig.hasAdvert) {
                    // Lazy.get() is called only when adverts are enabled, so the presenter is not
                    // resolved otherwise.
                    AdvertViewImpl(
                        context = context,
                        brightnessControl = umaConfig.brightnessControl,
                        volumeControl = umaConfig.volumeControl,
                        advertViewPresenter = advertViewPresenter.get(),
                        advertiserTransitionCallback = umaConfig.advertiserTransitionCallback
                    )
                } else {
                    null
                },
                if (umaConfig.hasAdvert) {
                    // The manager gets playWhenReady from the config, with false when it is unset.
                    advertisementManager.get().apply {
                        setPlayWhenReady(umaConfig.playWhenReady ?: false)
                    }
                } else {
                    null
                },
                visualPlaybackHandler
            )
        }

        if (umaConfigComponents != null) {
            allComponents.addAll(umaConfigComponents)
        }
        allComponents.addAll(externalComponents)

        // When the caller supplies its own title, indicator components from the config list are
        // told not to appear together with the controls. Without a UmaConfig the list is null and
        // nothing changes.
        val currentTitleComponents = externalComponents.filterIsInstance<TitleComponent>()
        if(currentTitleComponents.isNotEmpty()) {
            val indicatorComponents = umaConfigComponents
                ?.filterIsInstance<IndicatorComponent>()
            indicatorComponents?.forEach {
                it.doNotShowIndicatorWithControls()
            }
        }
        return allComponents
    }

    /**
     * Prepends a fixed base set (player view, awake, top container, age, smoking) to the caller's
     * components; the top container again comes before its children.
     */
    override fun getExternalComponents(externalComponents: List<Component>): List<Component> {
        val allExternalComponents = mutableListOf<Component>()
        allExternalComponents.addAll(
            listOfNotNull(
                getUmaExoPlayerViewComponent(false),
                getAwakeComponent(),
                TopContainerComponent(context),
                AgeRestrictionComponent(context),
                getSmokingRestrictionComponent()
            )
        )
        allExternalComponents.addAll(externalComponents)
        return allExternalComponents
    }

    /**
     * Only a direct child counts; the cast yields null if none is found or it is not a ViewGroup.
     */
    private fun getTopContainer(): ViewGroup? {
        return componentContainer.children.firstOrNull {
            it is TopContainerComponent
        } as? ViewGroup
    }

    /**
     * Content and overlay views keep their own visibility. The top container is not hidden itself;
     * each child is checked by this same rule, so for example the title inside is hidden while the
     * age badge stays.
     */
    override fun changeComponentVisibility(view: View, visibility: Int) {
        when (view) {
            is UmaExoPlayerView,
            is PackshotView,
            is UmaMessageView,
            is AgeRestrictionComponent,
            is SmokingRestrictionComponent,
            is SeekPreviewComponent,
            is AdvertView -> {
                // keep visibility
            }
            is TopContainerComponent -> {
                view.changeComponentVisibility(visibility)
            }
            else -> {
                view.visibility = visibility
            }
        }
    }

    /**
     * Null and an unchanged value are ignored. Otherwise true maps to VISIBLE and false to
     * INVISIBLE, which keeps the layout space, and the result is applied to the container's
     * children.
     */
    override fun setControlVisible(value: Boolean?) {
        if (value != null && isControlVisible != value) {
            isControlVisible = value
            val visibility =
                when (value) {
                    true ->
                        View.VISIBLE

                    false ->
                        View.INVISIBLE
                }
            componentContainer.changeComponentVisibility(visibility)
        }
    }

    override fun isControlVisible(): Boolean? {
        return isControlVisible
    }

    /**
     * A null value does nothing; otherwise the request is sent as an event through
     * componentEventManager rather than applied here.
     */
    fun setFullscreen(value: Boolean?) {
        value?.let {
            // ask the player to switch the fullscreen state
            EventBundle().apply {
                put(19, 2)
                put(30, value)
            }.also {
                componentEventManager.notify(10010, it)
            }
        }
    }

    /**
     * Read from the first control panel in the container; null when there is none.
     */
    fun isFullscreen(): Boolean? =
        componentContainer.children
            .toList()
            .filterIsInstance<BaseControlPanel>()
            .firstOrNull()
            ?.isFullscreen()

    /**
     * Handles these events locally first; every event, including these, is then passed to the base
     * class.
     */
    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            4 -> {
                // rebuild the seek preview for the new content parameters
                if (hasSeekThumbnailsComponent) {
                    // Unregistering before any re-registration keeps the preview from being
                    // registered twice. If the bundle lacks content params, the old preview stays
                    // unregistered but its reference is kept.
                    seekThumbnailsComponent?.let(::unregisterComponent)
                    val params = data?.get(15) as? UmaAdditionalContentParams
                    params?.run {
                        if (allowThumbnailPreview) {
                            // The existing instance is reused across content changes; only its
                            // step and frequency are updated.
                            if (seekThumbnailsComponent == null) {
                                this@MobileComponentController.seekThumbnailsComponent =
                                    SeekPreviewComponent(
                                        context,
                                        componentEventManager = componentEventManager
                                    )
                            }
                            seekThumbnailsComponent?.apply {
                                setSeekParams(stepThumbnailPreview, frequencyThumbnailPreview)
                            }
                            seekThumbnailsComponent?.also(::registerComponent)
                        } else {
                            // The preview was already unregistered above, so dropping the
                            // reference is enough to make the next allowed content create a new
                            // one.
                            seekThumbnailsComponent = null
                        }
                    }
                }
            }
            // Events 27 and 28 set the advert view's fullscreen flag to true and false
            // respectively; nothing happens when there is no advert view.
            27 -> {
                getAdvertComponent()?.setFullscreen(true)
            }
            28 -> {
                getAdvertComponent()?.setFullscreen(false)
            }
        }
        super.onEvent(event, data)
    }

    override fun registerComponents(config: BaseUmaConfig, externalComponents: List<Component>) {
        // Set before delegating so that later content events follow the current config's
        // seek-preview flag.
        hasSeekThumbnailsComponent = config.hasSeekPreview
        super.registerComponents(config, externalComponents)
    }

    companion object {
        /**
         * One below the -1 "append" index, so adding 1 in addVisualComponent yields -1.
         */
        private const val ALMOST_LAST_INDEX = -2
    }
}
