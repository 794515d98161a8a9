/*
 * Defines the handheld subscriptions screen as one composable entry point that takes an optional
 * deep link and hands each event, with its side-effect callbacks, back to the caller.
 */
package one.premier.ui.subscriptions.handheld

import androidx.compose.runtime.Composable
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.ui.subscriptions.handheld.entity.DeepLinkSubscriptionsType
import one.premier.ui.subscriptions.handheld.entity.SubscriptionsEvent
import one.premier.ui.subscriptions.handheld.entity.SubscriptionsSideEffect

interface SubscriptionsHandheldUiFeature {
    @Composable
    fun Content(
        deepLinkSubscriptionsType: DeepLinkSubscriptionsType?,
        onEvent: (SubscriptionsEvent, SubscriptionsSideEffect) -> Unit,
        onShowcaseItem: (ShowcaseItem<*>) -> Unit
    )
}
