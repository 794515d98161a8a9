/*
 * Wraps the controller's clear call as a suspending callable object.
 */
package one.premier.ui_tv.organisms.keyboard

import one.premier.ui_tv.organisms.keyboard.helper.KeyboardController

class ClearInputAction(
    private val controller: KeyboardController,
) {
    suspend operator fun invoke() {
        controller.clear()
    }
}
