/*
 * Wraps the controller's character deletion as a suspending callable, invoked like a plain
 * function.
 */
package one.premier.ui_tv.organisms.keyboard

import one.premier.ui_tv.organisms.keyboard.helper.KeyboardController

internal class DeleteCharAction2(
    private val controller: KeyboardController,
) {
    suspend operator fun invoke() {
        controller.deleteChar()
    }
}
