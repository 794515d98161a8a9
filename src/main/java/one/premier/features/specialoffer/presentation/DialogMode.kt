package one.premier.features.specialoffer.presentation

/**
 * Which content the special offer dialog shows; it decides what the main button does.
 */
enum class DialogMode {
    Loading,
    SpecialOffer,
    SpecialOfferAccept,
    CancelSubscription,
    CancelSubscriptionSuccess,
    CancelSubscriptionFail,
    PurchaseUndefined,
}
