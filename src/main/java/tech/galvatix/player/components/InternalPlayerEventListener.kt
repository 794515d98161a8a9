/*
 * Combines event listener and component, adding the component event codes it receives.
 */
package tech.galvatix.player.components

import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.statistic.EventListener

internal interface InternalPlayerEventListener : EventListener, Component {
    val componentEvents: IntArray
}
