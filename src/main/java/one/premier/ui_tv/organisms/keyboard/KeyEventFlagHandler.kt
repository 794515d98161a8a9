/*
 * Answers every key event with the current value of the shared pressed flag, ignoring the event's
 * contents.
 */
package one.premier.ui_tv.organisms.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent

class KeyEventFlagHandler(
    private val pressed: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        return pressed.value
    }
}
