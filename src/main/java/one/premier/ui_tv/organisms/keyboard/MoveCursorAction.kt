/*
 * Binds a fixed position value to the controller's moveCursor, passing it unchanged on every
 * invocation.
 */
package one.premier.ui_tv.organisms.keyboard

import one.premier.ui_tv.organisms.keyboard.helper.KeyboardController

class MoveCursorAction(
    private val controller: KeyboardController,
    private val position: Int,
) {
    suspend operator fun invoke() {
        controller.moveCursor(position)
    }
}
