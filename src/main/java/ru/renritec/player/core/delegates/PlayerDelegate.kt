package ru.renritec.player.core.delegates

import androidx.media3.common.Player

internal abstract class PlayerDelegate : Player.Listener {
    var player: Player? = null
        private set

    fun attach(player: Player) {
        if (player == this.player) {
            // Нет изменений.
            return
        }
        // Detaching first removes this listener from the previous player and runs its onDetached
        // before the new player is stored.
        detach()
        this.player = player
        player.addListener(this)
        onAttached(player)
    }

    fun detach() {
        val player = player ?: return
        // The field is cleared before the listener is removed and onDetached runs, so a repeated
        // detach returns early.
        this.player = null
        player.removeListener(this)
        onDetached(player)
    }

    /**
     * Будет вызвано при установке плеера для взаимодействия ([attach]).
     */
    open fun onAttached(player: Player) {
    }

    /**
     * Будет вызвано при откреплении плеера ([detach]).
     */
    open fun onDetached(player: Player) {
    }
}
