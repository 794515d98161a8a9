/*
 * Holds one InputState and assigns it to the controller's textInputState property each time it is
 * invoked.
 */
package one.premier.ui_tv.organisms.keyboard

import one.premier.ui_tv.organisms.keyboard.helper.InputState
import one.premier.ui_tv.organisms.keyboard.helper.KeyboardController

class SetTextInputStateAction(
    private val controller: KeyboardController,
    private val state: InputState,
) {
    suspend operator fun invoke() {
        controller.textInputState = state
    }
}
