/*
 * Implements the handheld subscriptions UI feature by passing the deep-link type and both
 * callbacks straight to RootView.
 */
package one.premier.ui.subscriptions.handheld.impl

import androidx.compose.runtime.Composable
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.ui.subscriptions.handheld.SubscriptionsHandheldUiFeature
import one.premier.ui.subscriptions.handheld.entity.DeepLinkSubscriptionsType
import one.premier.ui.subscriptions.handheld.entity.SubscriptionsEvent
import one.premier.ui.subscriptions.handheld.entity.SubscriptionsSideEffect
import one.premier.ui.subscriptions.handheld.impl.ui.RootView

internal class SubscriptionsHandheldUiFeatureImpl : SubscriptionsHandheldUiFeature {

    /**
     * A null type is forwarded unchanged, onNavigate receives an event together with its side
     * effect, and onShowcaseItemClick receives a showcase item of any type.
     */
    @Composable
    override fun Content(
        type: DeepLinkSubscriptionsType?,
        onNavigate: (event: SubscriptionsEvent, sideEffect: SubscriptionsSideEffect) -> Unit,
        onShowcaseItemClick: (ShowcaseItem<*>) -> Unit,
    ) {
        RootView(type, onNavigate, onShowcaseItemClick)
    }
}
