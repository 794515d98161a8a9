/*
 * Builds a standalone player. The constructor injects controllers, adjusts the supplied config,
 * creates a FrameLayout as the component container, registers and readies the components, then
 * runs held commands. setView later moves that container into a host layout and signals start and
 * resume, and release signals view destruction. The visibility and fullscreen flags forward to the
 * component controller.
 */
package tech.galvatix.player.pub

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import javax.inject.Inject
import tech.galvatix.player.internal.MobilePlayerComponent
import tech.galvatix.player.internal.core.UmaPlayerController
import tech.galvatix.player.internal.core.component.MobileComponentController
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.extension.lazy.uLazy
import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener
import tech.galvatix.player.internal.core.presentation.presenter.CommandHolder
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.view.AdvertPlayerController
import tech.galvatix.player.pub.view.MobileUmaPlayer
import tech.galvatix.player.pub.view.PlayerController

public class UmaPlayer(
    context: Context,
    config: UmaConfig = UmaConfig.default(),
    components: List<Component> = emptyList()
) : MobileUmaPlayer {

    @set:Inject
    internal lateinit var componentEventManager: ComponentEventManager

    override val components: List<Component> = components

    /**
     * Resolves the injected controller only if it is an UmaPlayerController; for any other
     * implementation the value is null and the config assignment in init is skipped.
     */
    private val controllerLazy = uLazy { playerController as? UmaPlayerController }

    @set:Inject
    override lateinit var playerController: PlayerController

    @set:Inject
    override lateinit var advertPlayerController: AdvertPlayerController

    @set:Inject
    internal lateinit var componentController: MobileComponentController

    @set:Inject
    internal lateinit var lifecycleListener: UmaFragmentLifecycleListener

    override var isControlVisible: Boolean?
        get() = componentController.isControlVisible
        set(value) {
            componentController.isControlVisible = value
        }

    override var isFullscreen: Boolean?
        get() = componentController.isFullscreen
        set(fullscreen) {
            componentController.isFullscreen = fullscreen
        }

    init {
        // Holds commands prepared before the player is ready
        val commandHolder = CommandHolder()

        // Inject dependencies
        MobilePlayerComponent.newInstance(context).inject(this)

        // Adjust configuration
        config.hasPipButton = false
        // Fullscreen is enabled only when a callback is given; for example, a default config with
        // no fullscreenRequireFun ends with hasFullscreen false. The picture-in-picture button is
        // always turned off on the line above.
        config.hasFullscreen = config.fullscreenRequireFun != null

        // Update config
        controllerLazy.value?.config = config

        // Add and register all components
        componentController.componentContainer = FrameLayout(context)
        // Runs after the container is assigned and receives the adjusted config, so components see
        // hasPipButton as false.
        componentController.registerComponents(config, this.components)

        // Notify component that all views are in place
        componentController.notifyComponentsReady()

        // Run all commands that has been prepared before
        commandHolder.runCommands()
    }

    /**
     * Only signals view destruction to the lifecycle listener.
     */
    public fun release() {
        lifecycleListener.notifyOnDestroyView()
    }

    /**
     * Empties the given container, discarding any views it held, then fills it with the component
     * container so the player fits it completely.
     */
    public fun setView(container: FrameLayout) {
        // reset surface
        componentController.clearVideoSurface()
        // Remove all views from old container
        container.removeAllViews()
        // Remove old parent view to add it to new one
        componentController.componentContainer.parent.also { viewParent ->
            if (viewParent is ViewGroup) {
                // Android allows a view only one parent, and addView throws IllegalStateException
                // for a child that still has one, so a container moved between layouts must be
                // detached first.
                viewParent.removeView(componentController.componentContainer)
            }
        }
        // Add component with autofit to provided container
        container.addView(componentController.componentContainer, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        // notifyLifeCycleListener that view has been attached to layout
        lifecycleListener.notifyOnStart()
        // Start is sent before resume, following the Android lifecycle order.
        lifecycleListener.notifyOnResume()
    }
}
