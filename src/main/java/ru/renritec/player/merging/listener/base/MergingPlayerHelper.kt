/*
 * Base for helpers bound to one MergingPlayer: initialize stores the player and marks the helper
 * initialized. After that, selectedPlayer and playerScope read through to the stored player.
 */
package ru.renritec.player.merging.listener.base

import androidx.annotation.CallSuper
import androidx.media3.common.Player
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import ru.renritec.player.merging.MergingPlayer

internal abstract class MergingPlayerHelper {

    /**
     * Reading this before initialize throws IllegalStateException, because Delegates.notNull
     * requires a prior assignment.
     */
    var player: MergingPlayer by Delegates.notNull()

    private var initialized = false

    @CallSuper
    open fun initialize(player: MergingPlayer) {
        this.player = player
        initialized = true
    }

    val selectedPlayer: Player
        get() = player.selectedPlayer

    val playerScope: CoroutineScope
        get() = player.scope

    fun isInitialized(): Boolean = initialized
}
