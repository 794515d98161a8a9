package one.premier.shared.nav3router

/**
 * Carries out navigation [Command]s on a backstack of screens of type [T].
 */
public interface Navigator<T : Any> {
    public fun applyCommand(command: Command<T>)
}
