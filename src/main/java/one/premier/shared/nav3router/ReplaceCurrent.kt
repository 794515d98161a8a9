package one.premier.shared.nav3router

/**
 * Navigation command that replaces the current screen with [screen]
 */
public data class ReplaceCurrent<T : Any>(val screen: T) : Command<T>
