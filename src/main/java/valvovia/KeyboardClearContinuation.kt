/*
 * Suspending step that clears the keyboard controller through its clear call.
 */
package valvovia

import one.premier.ui_tv.organisms.keyboard.helper.KeyboardController

internal class KeyboardClearContinuation(
    private val controller: KeyboardController
) {
    suspend fun run() {
        controller.clear()
    }
}
