package one.premier.shared.nav3router

/**
 * Navigation command that resets the backstack to its root
 */
public data object ResetToRoot : Command<Nothing>
