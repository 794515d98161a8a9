/*
 * Handles pointer input for a timebar, listening for presses and taps through detectTapGestures.
 * Both gesture lambdas receive this pointer scope, the bar width, the duration and the view model.
 * Only the press lambda also gets the interaction source and the press state.
 */
package valvovia

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import one.premier.features.player.model.RenritecTimebarViewModel

class RenritecTimebarTapHandler(

    private val  width: Float,

    private val  durationMillis: Long,

    private val  viewModel: RenritecTimebarViewModel,

    private val  interactionSource: MutableInteractionSource,

    private val  pressState: MutableState<*>

): PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {

        // The call suspends and keeps detecting gestures until the pointer input is cancelled.
        detectTapGestures(

            onPress = TimebarPressLambda(this, width, durationMillis, viewModel, interactionSource, pressState, null),

            onTap = TimebarTapLambda(this, width, durationMillis, viewModel),

        )

    }

}
