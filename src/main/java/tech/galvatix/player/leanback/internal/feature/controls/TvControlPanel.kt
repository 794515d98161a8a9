/*
 * Builds the TV playback control panel that matches the content being played. The base class
 * receives the player adapter, router, preferences and component callbacks. Each applyContent call
 * creates a new panel, stores it in the inherited controlPanel property, attaches customHost to it
 * and registers it as a component.
 */
package tech.galvatix.player.leanback.internal.feature.controls

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import valvovia.s2.f
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.leanback.internal.feature.controls.vod.VodLeanbackControlPanel
import tech.galvatix.player.leanback.internal.feature.navigation.TvRouter
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.provider.model.Content

@SuppressLint("RestrictedApi")
class TvControlPanel(
    unregisterComponent: (Component) -> Unit,
    playerPreferences: PlayerPreferences,
    showTitle: Boolean,
    showTitleFromApi: Boolean,
    hasUserAllowSeekPreview: Boolean,
    private val router: TvRouter,
    private val context: Context,
    private val playerAdapter: UmaPlayerAdapter,
    private val customHost: f,
    private val componentEventManager: ComponentEventManager,
    private val registerComponent: (Component, ViewGroup?) -> Unit,
    private val hideTime: Long,
    private val hasDisableAdvertBtn: Boolean
) : AbstractTvControlPanel(
    router = router,
    context = context,
    playerAdapter = playerAdapter,
    registerComponent = registerComponent,
    unregisterComponent = unregisterComponent,
    componentEventManager = componentEventManager,
    playerPreferences = playerPreferences,
    showTitle = showTitle,
    showTitleFromApi = showTitleFromApi,
    hasUserAllowSeekPreview = hasUserAllowSeekPreview
) {
    /**
     * The quality argument is not read here. titlePair comes from the base class and is passed to
     * whichever panel is built.
     */
    override fun applyContent(content: Content, quality: Int?) {
        // Live content gets the HLS panel and everything else gets the VOD panel, so a live stream
        // never shows the VOD-only controls.
        val controlPanel = if (content.isLive()) {
            HlsLeanbackControlPanel(
                context = context,
                playerAdapter = playerAdapter,
                componentEventManager = componentEventManager,
                hideTime = hideTime,
                tvRouter = router,
                false,
                titlePair = titlePair
            )
        } else {
            // Only the VOD panel receives hasDisableAdvertBtn and this panel as its
            // controlPanelListener, so it can call back into this instance.
            VodLeanbackControlPanel(
                context = context,
                playerAdapter = playerAdapter,
                componentEventManager = componentEventManager,
                hideTime = hideTime,
                tvRouter = router,
                false,
                hasDisableAdvertBtn = hasDisableAdvertBtn,
                titlePair = titlePair,
                controlPanelListener = this
            )
        }

        // The previous panel reference is overwritten, so a second applyContent call replaces the
        // active panel instead of adding to it.
        this.controlPanel = controlPanel
        // The host has to be set after assignment because setHost goes through the stored nullable
        // reference.
        this.controlPanel?.setHost(customHost)
        (this.controlPanel as? Component)?.let { component -> registerComponent(component, null) }
    }
}
