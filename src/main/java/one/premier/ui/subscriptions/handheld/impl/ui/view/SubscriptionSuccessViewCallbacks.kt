/*
 * Groups the handlers a loaded subscriptions view calls for navigation, refresh, tab selection,
 * tariff management or purchase, cancelling subscriptions, showcase item clicks and link clicks.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.view

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionTab
import one.premier.ui.subscriptions.handheld.impl.ui.entity.TariffUi

internal data class SubscriptionSuccessViewCallbacks(
    val navigateToPromoCode: () -> Unit,
    val navigateUp: () -> Unit,
    val refreshData: () -> Unit,
    val selectSubscriptionTab: (SubscriptionTab) -> Unit,
    val manageTariff: (TariffUi) -> Unit,
    val buyTariff: (TariffUi) -> Unit,
    val cancelSubscriptions: () -> Unit,
    val onShowcaseItemClick: (ShowcaseItem<*>) -> Unit,
    val onLinkClick: (url: String) -> Unit,
)
