package one.premier.features.player.analytics.common.delegates

import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.data.PlayerState

/**
 * Делегат аналитики плеера.
 *
 * Обрабатывает действия плеера и отправляет по ним аналитические события.
 */
interface PlayerActionAnalyticsDelegate {
    /** Обрабатывает действие плеера в текущем состоянии. */
    fun processAction(
        state: PlayerState,
        action: PlayerAction,
    )
}
