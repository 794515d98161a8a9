/*
 * Single-method contract for moving to a typed help destination.
 */
package one.premier.ui.profile.help.handheld.impl.ui.navigation

/**
 * Navigation-facing help API.
 */
public interface HelpRouter {
    public fun navigateTo(destination: HelpDestination)
}
