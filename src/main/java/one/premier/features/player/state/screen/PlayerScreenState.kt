/*
 * Models the player screen as three states, all carrying entryScreen. FirstInit and NextInit hold
 * the PrepareVideoState being prepared, and NextInit also keeps the id still playing. Their
 * smartCopy helpers let the reducer keep the same instance when nothing changed.
 */
package one.premier.features.player.state.screen

import androidx.compose.runtime.Immutable
import one.premier.features.player.model.EntryScreen
import one.premier.features.player.state.prepare.PrepareVideoState

@Immutable
sealed interface PlayerScreenState {
    val entryScreen: EntryScreen

    data class FirstInit(
        val prepareVideoState: PrepareVideoState,
        override val entryScreen: EntryScreen,
    ) : PlayerScreenState {
        fun smartCopy(
            newPrepareVideoState: PrepareVideoState,
        ): FirstInit {
            // Compares by reference, so even an equal but new nested state produces a copy.
            return if (prepareVideoState !== newPrepareVideoState) {
                copy(
                    prepareVideoState = newPrepareVideoState,
                )
            } else {
                this
            }
        }
    }

    data class Playing(
        val videoId: String,
        override val entryScreen: EntryScreen,
    ) : PlayerScreenState

    data class NextInit(
        val currentVideoId: String,
        val prepareNextVideoState: PrepareVideoState,
        override val entryScreen: EntryScreen,
    ) : PlayerScreenState {
        fun smartCopy(
            newPrepareNextVideoState: PrepareVideoState,
        ): NextInit {
            // Same reference rule as FirstInit.smartCopy.
            return if (prepareNextVideoState !== newPrepareNextVideoState) {
                copy(
                    prepareNextVideoState = newPrepareNextVideoState,
                )
            } else {
                this
            }
        }
    }
}
