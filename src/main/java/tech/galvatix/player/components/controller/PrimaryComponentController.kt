/*
 * Manages the player's component layer. Components go through registerComponent, which wires each
 * one by the interfaces it implements to the player controller and the two event managers and adds
 * visual ones to a container; unregisterComponent undoes this. The controller subscribes itself to
 * both managers on construction. Its onEvent attaches or detaches the player from the video view,
 * releases everything on event 10004, and on event 4 rebuilds the statistic and captions cue point
 * components from the bundle. Subclasses decide control visibility.
 */
package tech.galvatix.player.components.controller

import android.content.Context
import android.view.View
import android.view.ViewGroup
import tech.galvatix.player.common.data.repository.UmaExoPlayer
import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.components.ControlPanel
import tech.galvatix.player.components.InternalPlayerEventListener
import tech.galvatix.player.components.LoaderComponent
import tech.galvatix.player.components.PackshotView
import tech.galvatix.player.components.UmaMessageView
import tech.galvatix.player.components.cuepoint.CaptionsCuePointComponent
import tech.galvatix.player.components.cuepoint.CaptionsCuePointResolver
import tech.galvatix.player.components.statistic.StatisticHolder
import tech.galvatix.player.components.statistic.UmaStatistic
import tech.galvatix.player.components.umaplayerview.UmaExoPlayerView
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventListener
import tech.galvatix.player.pub.view.IPlayerController

/**
 * Base controller for player components.
 *
 * Initializes components and attaches them to [componentContainer].
 */
/** @exclude*/
internal abstract class PrimaryComponentController(
    var componentContainer: ViewGroup,
    val context: Context,
    val componentEventManager: ComponentEventManager,
    private val eventManager: EventManager,
    private val umaExoPlayer: UmaExoPlayer,
    private val statisticHolder: StatisticHolder,
    private val playerController: IPlayerController
) : EventListener {

    /**
     * Holds the cue point component registered by the last event 4, so the next event 4 can
     * unregister it; null when none was resolved.
     */
    var captionsCuePointComponent: CaptionsCuePointComponent? = null

    /**
     * Callers hide components only when this returns false, so null behaves like visible.
     */
    abstract fun isControlVisible(): Boolean?

    abstract fun changeComponentVisibility(componentView: View, visibility: Int)

    /**
     * Without a viewGroup, componentContainer is used.
     */
    open fun addVisualComponent(component: VisualComponent, viewGroup: ViewGroup? = null) {
        val container = viewGroup ?: componentContainer
        val params = component.frameLayoutParams
        // The video view is inserted at index 0 so it is drawn beneath every other child, and
        // control visibility never hides it. Visual components that are not Views are not added.
        if (component is UmaExoPlayerView) container.addView(component, 0, params)
        else if (component is View) {
            container.addView(component, params)
            if (isControlVisible() == false) {
                changeComponentVisibility(component, View.INVISIBLE)
            }
        }
    }

    /**
     * Scans indices 0 through childCount inclusive; getChildAt returns null for the last one,
     * which mapNotNull drops. The first direct child of type T in layout order wins, and views
     * added to another viewGroup are not found.
     */
    inline fun <reified T> getTypedComponent(): T? {
        return (0..componentContainer.childCount)
            .mapNotNull { componentContainer.getChildAt(it) }
            .filterIsInstance<T>()
            .firstOrNull()
    }

    fun getUmaExoPlayerView(): UmaExoPlayerView? = getTypedComponent()

    fun clearVideoSurface() {
        getUmaExoPlayerView()?.hideSurface()
    }

    fun getPackshotViewComponent(config: BaseUmaConfig): PackshotView =
        PackshotView(context, config = config)

    fun getUmaExoPlayerViewComponent(isTv: Boolean): UmaExoPlayerView =
        UmaExoPlayerView(context, isTv = isTv, componentEventManager = componentEventManager)

    fun getUmaMessageViewComponent(): UmaMessageView = UmaMessageView(context)

    /**
     * The loader gets a callback that unregisters whatever component it passes back.
     */
    fun getLoaderComponent(): LoaderComponent = LoaderComponent(context) {
        unregisterComponent(it)
    }

    /**
     * Subscribing here means this controller receives the listed events before any component is
     * registered.
     */
    init {
        eventManager.subscribe(
            this,
            4,
            27,
            28
        )
        componentEventManager.subscribe(
            this,
            10002,
            10001,
            10003,
            10005,
            10004,
            10041,
            10042,
            10043
        )
    }

    /**
     * Notifies subscribed components that the components are ready.
     */
    fun notifyComponentsReady() {
        componentEventManager.notify(10000)
    }

    /**
     * Allows attach [Component] to container layout.
     */
    fun registerComponent(
        component: Component,
        viewGroup: ViewGroup? = null,
    ) {
        // Wiring comes before the view is attached, and event 23 is sent last for every component,
        // visual or not.
        if (component is PlayerHolder) {
            component.setPlayerController(playerController)
        }
        if (component is PlayerEventListener) {
            eventManager.subscribe(component, *component.getPlayerEvents())
        }
        if (component is InternalPlayerEventListener) {
            componentEventManager.subscribe(component, *component.getComponentEvents())
        }
        if (component is ControlPanel && isControlVisible() == false) {
            component.setVisible(false)
        }
        if (component is VisualComponent) {
            addVisualComponent(component, viewGroup)
        }
        eventManager.notify(23)
    }

    /**
     * Allows detach [Component] from container layout.
     */
    fun unregisterComponent(
        component: Component,
        viewGroup: ViewGroup? = null,
    ) {
        (component as? View)?.parent?.let {
            (it as? ViewGroup)?.removeView(component)
        }
        // Unsubscribe takes only the component, not its event list.
        if (component is PlayerEventListener) {
            eventManager.unsubscribe(component)
        }
        if (component is InternalPlayerEventListener) {
            componentEventManager.unsubscribe(component)
        }
        eventManager.notify(23)
    }

    /** @exclude */
    fun release() {
        // Clears both managers' subscriptions, then releases the player controller.
        eventManager.unsubscribeAll()
        componentEventManager.unsubscribeAll()
        playerController.release()
    }

    /** @exclude */
    override fun onEvent(eventType: Int, data: EventBundle?) {
        // Events 10001 and 10003 act only without multi-window support, while 10002 and 10005 act
        // only with it. In each pair exactly one attaches or detaches umaExoPlayer, and nothing
        // happens if no video view is present.
        when (eventType) {
            10001 -> {
                if (!Utils.isSupportMultiWindow()) {
                    getUmaExoPlayerView()?.setExoPlayer(umaExoPlayer)
                }
            }

            10002 -> {
                if (Utils.isSupportMultiWindow()) {
                    getUmaExoPlayerView()?.setExoPlayer(umaExoPlayer)
                }
            }

            10003 -> {
                if (!Utils.isSupportMultiWindow()) {
                    getUmaExoPlayerView()?.setExoPlayer(null)
                }
            }

            10004 -> release()

            10005 -> {
                if (Utils.isSupportMultiWindow()) {
                    getUmaExoPlayerView()?.setExoPlayer(null)
                }
            }

            4 -> {
                val umaStatistic: UmaStatistic
                val oldCuePointComponent = captionsCuePointComponent
                // A null bundle, a missing key, a non-list value or an empty list all take the
                // else branch.
                val sportEvent = data?.get(26) as? List<*>
                if (!sportEvent.isNullOrEmpty()) {
                    //статистика инициализируется только когда есть спорт эвент
                    umaStatistic = statisticHolder.statisticInstance()
                    // The shared statistic instance is released and re-registered, then given this
                    // same event 4 directly.
                    umaStatistic.release()
                    registerComponent(umaStatistic)
                    umaStatistic.onEvent(4, data)
                } else {
                    // Removes a statistic left from an earlier event; nothing happens if none
                    // exists.
                    val statistic = statisticHolder.statistic
                    if (statistic != null) {
                        umaStatistic = statisticHolder.statisticInstance()
                        unregisterComponent(umaStatistic)
                        umaStatistic.release()
                        statisticHolder.statistic = null
                    }
                }
                // The old cue point component is always removed, so a null bundle or an unresolved
                // component leaves none registered.
                if (oldCuePointComponent != null) {
                    unregisterComponent(oldCuePointComponent)
                }
                captionsCuePointComponent = null
                if (data != null) {
                    val captionsCuePointComponent = CaptionsCuePointResolver
                        .getComponent(data, componentEventManager)
                    if (captionsCuePointComponent != null) {
                        registerComponent(captionsCuePointComponent)
                        this.captionsCuePointComponent = captionsCuePointComponent
                    }
                }
            }
        }
    }
}
