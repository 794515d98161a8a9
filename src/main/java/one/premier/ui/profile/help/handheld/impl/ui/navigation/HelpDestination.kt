package one.premier.ui.profile.help.handheld.impl.ui.navigation

/**
 * Screens of the help section that HelpRouter can open; each maps to a HelpNavKey.
 */
public enum class HelpDestination {
    Menu,
    About,
    DesignSystem,
}
