package one.premier.shared.nav3router

/**
 * Navigation command that pushes [screen] onto the backstack
 */
public data class Push<T : Any>(val screen: T) : Command<T>
