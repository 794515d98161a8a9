package one.premier.shared.nav3router

/**
 * Navigation command that pops back to [screen]
 */
public data class PopTo<T : Any>(val screen: T) : Command<T>
