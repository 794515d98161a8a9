package gpm.tnt_premier.feature.analytics.events.purchase.cancel

import gpm.tnt_premier.feature.analytics.events.EventAction

/**
 * Показ окна отмены подписки
 */
internal class PurchaseCancelSubscriptionsDialogShowEvent : AbstractCancelSubscriptionsMiniValvoroEvent(
    action = EventAction.ELEMENT_SHOW,
)
