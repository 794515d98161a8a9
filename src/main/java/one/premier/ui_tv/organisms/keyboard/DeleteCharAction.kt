/*
 * Wraps the controller's deleteChar call as a suspending object invoked like a function.
 */
package one.premier.ui_tv.organisms.keyboard

import one.premier.ui_tv.organisms.keyboard.helper.KeyboardController

class DeleteCharAction(
    private val controller: KeyboardController,
) {
    suspend operator fun invoke() {
        controller.deleteChar()
    }
}
