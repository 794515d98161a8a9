package one.premier.shared.nav3router

/**
 * Navigation command that pops the current screen
 */
public data object Pop : Command<Nothing>
