/*
 * Wraps a router as a (Boolean) -> Unit, passing the user-interaction flag to notifyCloseMenu.
 */
package tech.galvatix.player.leanback.internal.feature.navigation

internal class CloseMenuFunction(
    private val receiver: RedesignedTvRouter
) : (Boolean) -> Unit {

    override fun invoke(isUserInteraction: Boolean) {
        receiver.notifyCloseMenu(isUserInteraction)
    }
}
