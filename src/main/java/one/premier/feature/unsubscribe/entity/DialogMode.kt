package one.premier.feature.unsubscribe.entity

/**
 * Stage of the unsubscribe dialog.
 */
enum class DialogMode {
    Closed,
    Pending,
    CancelSubscriptionSuccess,
    CancelSubscriptionFail,
}
