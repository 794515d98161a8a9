package ru.renritec.player.core

import androidx.media3.common.Player

/**
 * Acts as a single Player while one of several known players is selected by index.
 */
interface MultiplePlayersHolder : Player {

    /**
     * Returns current player instance index
     */
    fun getCurrentPlayerIndex(): Int

    /**
     * Allows to select one of already known players by its index
     */
    fun selectPlayerByIndex(index: Int)
}
