/*
 * Turns press interactions from one star's interaction source into callbacks that carry that
 * star's index.
 */
package one.premier.ui_mobile.molecules.rating

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance

internal class StarInteractionCollector(
    private val interactionSource: MutableInteractionSource,
    private val onInteraction: (Int) -> Unit,
    private val index: Int
) {
    /**
     * This never returns normally, because the interactions flow does not complete. Run it in a
     * coroutine that gets cancelled. Press, release and cancel are all PressInteraction types, so
     * one tap calls onInteraction twice.
     */
    suspend fun collect() {
        interactionSource.interactions
            .filterIsInstance<PressInteraction>()
            .collect { onInteraction(index) }
    }
}
