package one.premier.shared.nav3router

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/**
 * [Navigator] over a navigation3 [NavBackStack]. Popping the last screen is left to [onExit]
 * (the platform's back), so the stack itself never becomes empty.
 */
public class Nav3Navigator<T : NavKey>(
    private val backStack: NavBackStack<T>,
    private val onExit: () -> Unit,
) : Navigator<T> {

    override fun applyCommand(command: Command<T>) {
        when (command) {
            is Push -> backStack.add(command.screen)
            Pop -> if (backStack.size > 1) backStack.removeAt(backStack.lastIndex) else onExit()
            is PopTo -> {
                val index = backStack.lastIndexOf(command.screen)
                if (index >= 0) {
                    while (backStack.lastIndex > index) backStack.removeAt(backStack.lastIndex)
                }
            }
            is ReplaceCurrent ->
                if (backStack.isEmpty()) backStack.add(command.screen) else backStack[backStack.lastIndex] = command.screen
            ResetToRoot -> while (backStack.size > 1) backStack.removeAt(backStack.lastIndex)
        }
    }
}
