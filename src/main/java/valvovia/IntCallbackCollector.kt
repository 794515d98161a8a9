/*
 * On every press, calls the callback with the integer fixed at construction and ignores the press
 * object itself.
 */
package valvovia

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

class IntCallbackCollector(
    val callback: (Int) -> Unit,
    val value: Int
) : FlowCollector<PressInteraction.Press> {
    override suspend fun emit(value: PressInteraction.Press) {
        callback(this.value)
    }
}
