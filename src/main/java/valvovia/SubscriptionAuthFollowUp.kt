/*
 * Passes the product id and playback model of a SubscriptionRequired error to the live player
 * listener's onSubscribeAfterAuth.
 */
package valvovia

import one.premier.features.player.data.errors.PlayerRequirementsError
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.LivePlayerUiEventsListener

internal class SubscriptionAuthFollowUp(
    val subscriptionRequired: PlayerRequirementsError.SubscriptionRequired?,
    val listener: LivePlayerUiEventsListener
) {
    suspend operator fun invoke() {
        // Does nothing when the error is null or when its shouldShowSubscription flag is false.
        subscriptionRequired?.takeIf { it.shouldShowSubscription }?.let { required ->
            listener.onSubscribeAfterAuth(
                required.productId,
                required.playbackModel,
            )
        }
    }
}
