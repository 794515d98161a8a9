/*
 * Converts each typed help destination into a nav key tagged with this instance's graph id, then
 * pushes that key onto the wrapped router.
 */
package one.premier.ui.profile.help.handheld.impl.ui.navigation

import one.premier.shared.nav3router.Router

/**
 * Nav3 implementation that dispatches typed help destinations.
 */
internal class HelpRouterImpl(
    private val router: Router<HelpNavKey>,
    private val graphId: String,
) : HelpRouter {

    override fun navigateTo(destination: HelpDestination) {
        val key = destination.toNavKey(HelpNavGraphId(graphId))
        router.push(key)
    }
}
