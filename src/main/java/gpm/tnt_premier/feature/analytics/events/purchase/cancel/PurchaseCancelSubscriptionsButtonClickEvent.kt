package gpm.tnt_premier.feature.analytics.events.purchase.cancel

import gpm.tnt_premier.feature.analytics.events.EventAction

/**
 * Клик на плашку подписки
 */
internal class PurchaseCancelSubscriptionsButtonClickEvent(
    buttonTitle: String,
    subscriptionTitle: String,
    subscriptionType: String?,
) : AbstractCancelSubscriptionsMiniValvoroEvent(
    action = EventAction.BUTTON_CLICK,
    context = createContext(
        buttonTitle = buttonTitle,
        subscriptionTitle = subscriptionTitle,
    ),
    revenue = subscriptionType,
)
