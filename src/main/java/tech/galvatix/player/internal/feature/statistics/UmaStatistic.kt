/*
 * Statistics component that holds a player, listens to both player and internal events, and can be
 * released.
 */
package tech.galvatix.player.internal.feature.statistics

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder

internal interface UmaStatistic : PlayerHolder, PlayerEventListener, InternalPlayerEventListener {
    fun release()
}
