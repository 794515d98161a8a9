package gpm.tnt_premier.feature.analytics.events.purchase

/**
 *  Событие показа окна c предложением оформить подписку.
 *
 */
internal class PurchaseDialogShowSubscriptionOfferEvent :
    AbstractPurchaseEvent(
        "curtain_show",
        "oformite_podpisku",
        null,
        "curtain"
    )
