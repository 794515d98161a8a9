/*
 * Binds one fixed text to the controller's insertChar; each invocation inserts that same text.
 */
package one.premier.ui_tv.organisms.keyboard

import one.premier.ui_tv.organisms.keyboard.helper.KeyboardController

class InsertCharAction(
    private val controller: KeyboardController,
    private val text: String,
) {
    suspend operator fun invoke() {
        controller.insertChar(text)
    }
}
