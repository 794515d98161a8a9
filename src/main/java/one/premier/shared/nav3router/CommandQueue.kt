package one.premier.shared.nav3router

/**
 * Hands commands to the current [Navigator] in the order they came. While no navigator is set
 * (the host is not in composition) they are kept and applied, in order, once one is set.
 */
public class CommandQueue<T : Any> {
    private var navigator: Navigator<T>? = null
    private val pending = ArrayDeque<Command<T>>()

    public fun setNavigator(navigator: Navigator<T>) {
        this.navigator = navigator
        while (pending.isNotEmpty()) {
            navigator.applyCommand(pending.removeFirst())
        }
    }

    public fun removeNavigator() {
        navigator = null
    }

    internal fun execute(command: Command<T>) {
        navigator?.applyCommand(command) ?: pending.addLast(command)
    }
}
