package gpm.tnt_premier.feature.analytics.events.purchase.cancel

import gpm.tnt_premier.feature.analytics.events.EventAction

/**
 * Клик в попапе отмены подписки
 */
internal class PurchaseCancelSubscriptionsDialogElementClickEvent(
    buttonTitle: String,
    subscriptionTitle: String,
    subscriptionType: String?,
) : AbstractCancelSubscriptionsMiniValvoroEvent(
    action = EventAction.ELEMENT_CLICK,
    context = createContext(
        buttonTitle = buttonTitle,
        subscriptionTitle = subscriptionTitle,
    ),
    revenue = subscriptionType,
)
