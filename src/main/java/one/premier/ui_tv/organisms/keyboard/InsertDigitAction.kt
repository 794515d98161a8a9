/*
 * Binds one fixed digit string to the controller; each suspending invoke inserts that same digit.
 */
package one.premier.ui_tv.organisms.keyboard

import one.premier.ui_tv.organisms.keyboard.helper.KeyboardController

internal class InsertDigitAction(
    private val controller: KeyboardController,
    private val digit: String,
) {
    suspend operator fun invoke() {
        controller.insertDigit(digit)
    }
}
