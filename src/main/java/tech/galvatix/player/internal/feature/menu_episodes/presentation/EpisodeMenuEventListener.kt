/*
 * Listens to a fixed set of player and component event codes and turns them into the show or hide
 * state of the episode menu button. Code 10074 shows the button, and every other subscribed code
 * hides it.
 */
package tech.galvatix.player.internal.feature.menu_episodes.presentation

import androidx.lifecycle.u
import valvovia.lifecycle.MutableEventData
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Класс для получения ивентов плеера и компонентов
 * для показа/скрытия кнопки открытия меню эпизодов плеера.
 */
internal class EpisodeMenuEventListener : PlayerEventListener, InternalPlayerEventListener {

    override val playerEvents: IntArray =
        intArrayOf(29, 13)
    override val componentEvents: IntArray = intArrayOf(
        10073,
        10074,
        10011,
        10012,
    )

    /**
     * This is a private writable holder exposed read-only as uiState, so only onEvent changes the
     * state.
     */
    private val _uiState = MutableEventData<EpisodeMenuUiState>()
    val uiState: u<EpisodeMenuUiState> = _uiState

    /**
     * Codes outside the when branches are ignored, and the last state stays as it was.
     */
    override fun onEvent(event: Int, data: EventBundle) {
        when (event) {
            13,
            29,
            10011,
            10012,
            10073,
                -> _uiState.setValue(EpisodeMenuUiState.NotShowEpisodeMenu)

            10074 -> _uiState.setValue(EpisodeMenuUiState.ShowEpisodeMenu)
        }
    }
}
