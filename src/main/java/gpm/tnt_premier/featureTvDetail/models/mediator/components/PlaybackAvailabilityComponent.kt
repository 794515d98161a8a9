/*
 * Decides whether a channel may be played by passing the caller-set subscriptionId to a chain of
 * middleware that is built once at construction. The chain starts with AuthMiddleware and is
 * linked to NetworkMiddleware and then SubscriptionMiddleware. A null result from the chain means
 * playback is available, and any other result is stored in target and passed to the restricted
 * callback. release clears both subscriptionId and target.
 */
package gpm.tnt_premier.featureTvDetail.models.mediator.components

import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.legacy.IPlayInteractor
import gpm.tnt_premier.featureTvDetail.models.PlaybackRestrictionTarget
import gpm.tnt_premier.featureTvDetail.models.mediator.core.Component
import gpm.tnt_premier.featureTvDetail.models.middleware.Middleware
import gpm.tnt_premier.featureTvDetail.models.middleware.channelPlayback.AuthMiddleware
import gpm.tnt_premier.featureTvDetail.models.middleware.channelPlayback.NetworkMiddleware
import gpm.tnt_premier.featureTvDetail.models.middleware.channelPlayback.SubscriptionMiddleware

internal class PlaybackAvailabilityComponent(
    authInteractor: AuthInteractor,
    playInteractor: IPlayInteractor
) : Component {

    // Middleware ============================================================

    private val middleware: Middleware<String?, PlaybackRestrictionTarget>

    init {
        // цепочка начинается с AuthMiddleware
        middleware = AuthMiddleware(authInteractor)
        middleware.linkWith(
            NetworkMiddleware(playInteractor)
        ).linkWith(
            SubscriptionMiddleware()
        )
    }

    // Состояние =============================================================

    var subscriptionId: String? = null
    var target: PlaybackRestrictionTarget? = null
        private set

    // load ==================================================================

    fun checkPlaybackIsAvailable(
        available: () -> Unit,
        restricted: (PlaybackRestrictionTarget) -> Unit
    ) {
        // subscriptionId can still be null at this point, for example before a caller sets it or
        // after release.
        val restrictionTarget = middleware.check(subscriptionId)

        if (restrictionTarget == null) {
            available()
        } else {
            // target is written only when playback is restricted, so an available result leaves
            // the earlier value in place.
            target = restrictionTarget
            restricted(restrictionTarget)
        }
    }

    // Component =============================================================

    override fun release() {
        target = null
        subscriptionId = null
    }
}
