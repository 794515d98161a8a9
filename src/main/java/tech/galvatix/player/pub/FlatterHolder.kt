package tech.galvatix.player.pub

import android.content.Context
import android.view.View
import javax.inject.Inject
import tech.galvatix.player.components.controller.MobileComponentController
import tech.galvatix.player.di.MobilePlayerComponent
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.view.IMobileUmaPlayer
import tech.galvatix.player.pub.view.IPipController
import tech.galvatix.player.pub.view.IPlayerController

/**
 * UMA Player public API.
 *
 * Holds UMA player content. Provides UMA player features accessibility via [playerController] property.
 *
 * @see MobileComponentController
 * @see MobilePlayerComponent
 */
class FlatterHolder(
    context: Context,
    override val components: List<Component>
) : IMobileUmaPlayer {

    /**
     * UMA Player Controller.
     *
     * Provides an access to UMA player features via a set of abstract methods declared in [IPlayerController].
     */
    @set:Inject
    override lateinit var playerController: IPlayerController

    /**
     * This is the source for the view, fullscreen and control-visibility members. Reading any of
     * them before injection throws, because it is lateinit.
     */
    @set:Inject
    internal lateinit var componentController: MobileComponentController

    @set:Inject
    lateinit var pipController: IPipController

    /**
     * All three lateinit properties are set here through their injected setters. Anything that
     * reads them must run after this block.
     */
    init {
        MobilePlayerComponent.newInstance(context)
            .inject(this)
    }

    /**
     * UMA player view.
     */
    val view: View
        get() = componentController.componentContainer

    // Delegated to the component controller
    override var isFullscreen: Boolean?
        get() = componentController.isFullscreen
        set(value) {
            // Null is passed through unchanged to the controller.
            componentController.isFullscreen = value
        }
    override var isControlVisible: Boolean?
        get() = componentController.isControlVisible
        set(value) {
            componentController.isControlVisible = value
        }
}
