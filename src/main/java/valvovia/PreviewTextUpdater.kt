/*
 * After suspending for 500 ms, replaces the view model's preview state with a copy of the current
 * state made from text.
 */
package valvovia

import kotlinx.coroutines.delay
import one.premier.features.player.model.RenritecTimebarPreviewViewModel

internal class PreviewTextUpdater(
    val viewModel: RenritecTimebarPreviewViewModel,
    val text: String
) {
    suspend operator fun invoke() {
        // If the calling coroutine is cancelled during this wait, the state is left unchanged.
        delay(500)
        viewModel.internalPreviewState.value =
            viewModel.internalPreviewState.value.copy(text)
    }

}
