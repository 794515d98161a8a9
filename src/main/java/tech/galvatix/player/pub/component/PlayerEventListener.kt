package tech.galvatix.player.pub.component

import tech.galvatix.player.pub.statistic.EventListener

/**
 * A component that receives the player events listed in [playerEvents].
 */
interface PlayerEventListener : EventListener, Component {
    val playerEvents: IntArray
}
