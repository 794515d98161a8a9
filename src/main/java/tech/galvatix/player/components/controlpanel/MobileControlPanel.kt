/*
 * Wraps either a live or an on-demand control panel behind one component and rebuilds that panel
 * whenever player event 4 delivers new content. On that event it unregisters the old panel. It
 * then builds ControlPanelHls for live content or ControlPanelVod otherwise, applies the skin
 * color and this view's visibility, and registers the new panel through the supplied callback.
 * Events 27 and 28 only record fullscreen state, so the next panel starts in the matching mode.
 * Event 10023 stores a bundle that is handed once to the next panel and then dropped.
 */
package tech.galvatix.player.components.controlpanel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.components.InternalPlayerEventListener
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.IPlayerController

/**
 * Component wrapper for control panel. Two control panels exist for VOD or LIVE cases.
 * Once content arrives, a panel of the matching type is created, tinted with the skin color
 * and registered in place of the previous one.
 */
internal class MobileControlPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    config: UmaConfig,
    private val componentEventManager: ComponentEventManager,
    private val isPipComponentExist: Boolean,
    private val registerFun: (Component) -> Unit,
    private val unregisterFun: (Component) -> Unit,
    private val playerPreferences: PlayerPreferences
) : View(context, attrs, defStyleAttr), PlayerHolder, VisualComponent, PlayerEventListener, InternalPlayerEventListener {

    /**
     * The config color takes priority; the appearance color from event data is used only while
     * this is null, and once set it is reused for every later panel.
     */
    private var color: Int? = config.skinColor
    var isFullscreen: Boolean = false
    private var panel: BaseControlPanel? = null

    private var idsBundle: EventBundle? = null

    private val hasBackgroundPlayback = config.hasBackgroundPlayback
    private val hideTime = config.controlPanelHideTime
    private val hasFullscreen = config.hasFullscreen
    private val hasQuickSeek = config.hasQuickSeek
    private val hasControlPanelOverlay = config.hasControlPanelOverlay
    private val paintableElements: Int? = config.paintableElements
    private var isQualityButtonEnabled = config.hasQualityButton
    private var isSubtitleButtonEnabled = config.enableCaption
    private var isPipButtonEnabled = config.hasPipButton
    private var endScreen = config.endScreen

    override lateinit var playerController: IPlayerController

    /**
     * Zero-sized params suit a wrapper whose own view draws nothing; the registered panel is what
     * appears on screen.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(0, 0)

    override val playerEvents = intArrayOf(4, 27, 28)
    override val componentEvents = intArrayOf(10023)

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // content available
            4 -> {

                color = color ?: (data?.get(24) as? Appearance)?.skinColor
                val content = data?.get(1) as? Content
                val isLive: Boolean? = content?.isLive

                // If the content or its live flag is missing, including when data is null, the
                // current panel stays registered and unchanged.
                if (isLive == null)
                    return

                // Unregistering first means at most one panel created here stays registered at a
                // time.
                panel?.let { unregisterFun(it) }
                panel = null

                // The PiP button is enabled only when the config allows it and a PiP component
                // exists, e.g. true and false gives no button.
                val newPanel = if (isLive) {
                    ControlPanelHls(
                        context, endScreen, hideTime, isPipButtonEnabled && isPipComponentExist,
                        isFullscreen, paintableElements, isQualityButtonEnabled, isSubtitleButtonEnabled,
                        hasFullscreen, hasBackgroundPlayback, hasControlPanelOverlay, componentEventManager
                    )
                } else {
                    ControlPanelVod(
                        context, hideTime, endScreen, isPipButtonEnabled && isPipComponentExist,
                        hasQuickSeek, isFullscreen, paintableElements, isQualityButtonEnabled,
                        isSubtitleButtonEnabled, hasFullscreen, hasBackgroundPlayback, hasControlPanelOverlay,
                        componentEventManager, playerPreferences
                    )
                }
                color?.let { newPanel.tint(it) }
                // Copying this wrapper's visibility means a hidden wrapper produces a hidden
                // panel.
                newPanel.visibility = visibility

                registerFun( newPanel)
                // The stored bundle goes straight to the new panel and is then cleared, so a later
                // content event passes null unless another 10023 arrives first.
                newPanel.onEvent(10023, idsBundle)
                idsBundle = null
                panel = newPanel
            }
            // ids bundle, handed on to the next created panel
            10023 -> {
                idsBundle = data
            }
            // fullscreen enabled
            27 -> {
                isFullscreen = true
            }
            // fullscreen disabled
            28 -> {
                isFullscreen = false
            }
        }
    }
}
