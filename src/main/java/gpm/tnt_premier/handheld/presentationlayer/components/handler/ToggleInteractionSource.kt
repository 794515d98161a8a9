/*
 * Wraps a shared flow of interactions so that a drag stop can also trigger an optional callback.
 * Both emit paths feed the same buffered flow, but only the suspending emit checks for a drag
 * stop, so emissions through tryEmit never invoke onDragStop.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.handler

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class ToggleInteractionSource : MutableInteractionSource {
    /**
     * With DROP_OLDEST and 16 extra slots, a full buffer discards the oldest interaction rather
     * than suspending, so emit does not block and tryEmit returns true.
     */
    override val interactions = MutableSharedFlow<Interaction>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    var onDragStop: (() -> Unit)? = null

    override suspend fun emit(interaction: Interaction) {
        interactions.emit(interaction)

        // The callback runs only after the stop has been handed to the flow.
        if (interaction is DragInteraction.Stop) {
            onDragStop?.invoke()
        }
    }

    override fun tryEmit(interaction: Interaction) = interactions.tryEmit(interaction)
}
