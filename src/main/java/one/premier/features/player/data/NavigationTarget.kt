/*
 * Closed set of navigation destinations for the player; cases needing input are data classes, the
 * rest singleton objects.
 */
package one.premier.features.player.data

import gpm.tnt_premier.objects.video.PlayerCloseReason
import one.premier.features.player.data.errors.PlayerRequirementsError

sealed class NavigationTarget {

    data object Back : NavigationTarget()

    data object ChangeProfile : NavigationTarget()

    data class ResolveAvailabilityPlayerError(
        val error: PlayerRequirementsError,
    ) : NavigationTarget()

    data class DisableAds(
        val isPlayAccessPostAuth: Boolean,
        val productId: String? = null,
    ) : NavigationTarget()

    /**
     * Finish() with no arguments keeps goToMain false and uses PlayerCloseReason.DEFAULT.
     */
    data class Finish(
        val goToMain: Boolean = false,
        val closeReason: PlayerCloseReason = PlayerCloseReason.DEFAULT,
    ) : NavigationTarget()
}
