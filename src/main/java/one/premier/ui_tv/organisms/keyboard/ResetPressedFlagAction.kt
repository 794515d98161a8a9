/*
 * Turns the shared pressed flag off if it is on; when it is already off, invoking this does
 * nothing.
 */
package one.premier.ui_tv.organisms.keyboard

import androidx.compose.runtime.MutableState

class ResetPressedFlagAction(
    private val state: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (state.value) {
            state.value = false
        }
    }
}
