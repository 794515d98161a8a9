package tech.galvatix.player.pub.view

import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.PlayerHolder

/**
 * Main contract for interaction between MobileUmaPlayer and inner components.
 */
@Deprecated("Use MobileUmaPlayer instead")
interface IMobileUmaPlayer : PlayerHolder, ControlPanelController {

    /**
     * List of the component that are attached to this player.
     */
    val components: List<Component>
}
