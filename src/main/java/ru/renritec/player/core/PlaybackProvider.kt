package ru.renritec.player.core

import android.os.Parcelable
import androidx.media3.common.Player
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize

/**
 * Gives the playback UI components the [player] they control and the state they draw from it.
 */
interface PlaybackProvider {

    /** Плеер (низкоуровневая прослойка), которым управляют компоненты */
    val player: Player

    /** The player now selected to play content; null until it is known. */
    val currentPlayerInfo: StateFlow<PlayerInfo?>

    /** Emits each time the playback progress should be redrawn. */
    val progressStateChanged: Flow<Unit>

    /** Width to height ratio of the video being played. */
    val videoAspectRatio: StateFlow<Float>

    /**
     * One of the players known to the provider: its [tag], its [index] among them and its [state].
     * Parcelable, as it is sent between the playback service and its clients.
     */
    @Parcelize
    data class PlayerInfo(
        val tag: String,
        val index: Int,
        val state: PlayerState,
    ) : Parcelable {

        enum class PlayerState {
            Initializing,
            Initialized,
            InitializedFailed,
            NotAvailable,
        }
    }
}
