/*
 * Exposes a player whose controllers are supplied by dependency injection in the constructor. The
 * visibility flag, the fullscreen flag and the root view are all forwarded to the injected
 * component controller. Each property reads through to that controller, so no state is kept here.
 */
package tech.galvatix.player.pub

import android.content.Context
import android.view.View
import javax.inject.Inject
import tech.galvatix.player.internal.MobilePlayerComponent
import tech.galvatix.player.internal.core.component.MobileComponentController
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.view.AdvertPlayerController
import tech.galvatix.player.pub.view.MobileUmaPlayer
import tech.galvatix.player.pub.view.PipController
import tech.galvatix.player.pub.view.PlayerController

class FlutterHolder(
    context: Context,
    override val components: List<Component>
) : MobileUmaPlayer {

    @set:Inject
    override lateinit var playerController: PlayerController

    @set:Inject
    override lateinit var advertPlayerController: AdvertPlayerController

    @set:Inject
    internal lateinit var componentController: MobileComponentController

    @set:Inject
    lateinit var pipController: PipController

    init {
        // Injection runs in init, before any caller can touch the lateinit properties; reading one
        // before this would throw UninitializedPropertyAccessException.
        MobilePlayerComponent.newInstance(context).inject(this)
    }

    override var isControlVisible: Boolean?
        get() = componentController.isControlVisible
        set(visible) {
            componentController.isControlVisible = visible
        }

    override var isFullscreen: Boolean?
        get() = componentController.isFullscreen
        set(fullscreen) {
            componentController.isFullscreen = fullscreen
        }

    val view: View
        get() = componentController.componentContainer
}
