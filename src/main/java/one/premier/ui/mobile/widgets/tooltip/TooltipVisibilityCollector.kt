/*
 * FlowCollector that latches a MutableState<Boolean> to true on the first emitted true.
 */
package one.premier.ui.mobile.widgets.tooltip

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class TooltipVisibilityCollector(private val visible: MutableState<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false emission is ignored, so once the flag is true it stays true.
        if (value) {
            visible.value = true
        }
    }
}
