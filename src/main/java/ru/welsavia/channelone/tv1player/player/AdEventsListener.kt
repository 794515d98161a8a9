package ru.welsavia.channelone.tv1player.player

import android.view.KeyEvent

/**
 * Интерфейс-слушатель событий рекламы.
 */
interface AdEventsListener {
    /**
     * Слушатель нажатий кнопок
     */
    fun onKeyPressed(keyCode: Int, event: KeyEvent?)

    /**
     * Слушатель изменения буферизации
     */
    fun onBuffering(isBuffering: Boolean)

    /**
     * @param durationSec - продолжительность в секундах
     */
    fun heartbeat(durationSec: Int)

    /**
     * No-op listener for callers that need an AdEventsListener but ignore ad events.
     */
    object Empty : AdEventsListener {
        override fun onKeyPressed(keyCode: Int, event: KeyEvent?) {
            // do nothing
        }

        override fun onBuffering(isBuffering: Boolean) {
            // do nothing
        }

        override fun heartbeat(durationSec: Int) {
            // do nothing
        }
    }
}
