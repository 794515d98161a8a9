/*
 * Calls onPress with its fixed key each time a PressInteraction.Press is emitted; every other
 * interaction is ignored.
 */
package valvovia

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

class PressInteractionCollector2(
    private val onPress: (Int) -> Unit,
    private val key: Int
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (value is PressInteraction.Press) {
            onPress(key)
        }
    }
}
