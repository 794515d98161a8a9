package ru.renritec.player.core.plugin

import androidx.media3.session.CommandButton

/**
 * Предоставляет набор кастомных кнопок для отображения в UI плеера
 */
interface PlayerServiceCustomCommandButtonsProvider {

    /**
     * Набор кастомных кнопок для отображения в UI плеера
     */
    fun getCustomCommandButtons(): List<CommandButton> {
        // The empty default adds nothing to the manager's combined button list.
        return emptyList()
    }
}
