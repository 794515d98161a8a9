package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import one.premier.ui_tv.organisms.keyboard.helper.KeyboardController

/**
 * Kind 1 calls clear, and every other kind calls deleteChar. Each call launches a new
 * coroutine in scope.
 */
class KeyboardLaunchAction(private val scope: CoroutineScope, private val controller: KeyboardController, private val kind: Int) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> scope.launch { controller.deleteChar() }
            1 -> scope.launch { controller.clear() }
            else -> scope.launch { controller.deleteChar() }
        }
    }
}
