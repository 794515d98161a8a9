/*
 * Turns rewind view-model events into tap handling: a single tap only forwards its offset to
 * onTap, while an external tap picks a direction from widthState, calls onTap, then passes that
 * direction to viewModel.onDoubleTap.
 */
package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import ru.renritec.player.ui.rewind.common.viewmodel.RewindViewModel

internal class RewindEventCollector(
    private val onTap: (Offset) -> Unit,
    private val viewModel: RewindViewModel,
    private val widthState: MutableState<Float>,
) {
    fun onEvent(event: RewindViewModel.Event) {
        when (event) {
            is RewindViewModel.Event.ExternalTap -> {
                // Taps right of the middle rewind forward, the rest backward.
                val direction = if (widthState.value / 2 < event.offset.x) {
                    RewindViewModel.RewindDirection.Forward
                } else {
                    RewindViewModel.RewindDirection.Backward
                }
                onTap(event.offset)
                viewModel.onDoubleTap(direction)
            }

            is RewindViewModel.Event.SingleTap -> onTap(event.offset)
        }
    }
}
