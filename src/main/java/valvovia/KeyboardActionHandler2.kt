/*
 * Turns a keyboard input value into a coroutine, launched on the given scope, that runs one of
 * three controller actions chosen by action: character insertion for 0, cursor movement by an Int
 * for 1, and digit insertion otherwise. It returns Unit at once without waiting for the launched
 * action.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.ui_tv.organisms.keyboard.MoveCursorAction
import one.premier.ui_tv.organisms.keyboard.InsertCharAction
import one.premier.ui_tv.organisms.keyboard.InsertDigitAction
import one.premier.ui_tv.organisms.keyboard.helper.KeyboardController

class KeyboardActionHandler2(
    private val scope: CoroutineScope,
    private val controller: KeyboardController,
    private val action: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (action) {
            0 -> {
                // The cast throws if value is null or not a String; likewise for the Int cast
                // below.
                val text = value as String
                scope.launch { InsertCharAction(controller, text)() }
            }
            1 -> {
                val number = value as Int
                scope.launch { MoveCursorAction(controller, number)() }
            }
            else -> {
                val text = value as String
                scope.launch { InsertDigitAction(controller, text)() }
            }
        }
        return Unit
    }
}
