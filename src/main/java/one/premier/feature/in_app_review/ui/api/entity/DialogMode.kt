package one.premier.feature.in_app_review.ui.api.entity

/**
 * Stage of the in-app review dialog.
 */
enum class DialogMode {
    Closed,
    Pending,
    DidNotRate,
    SentReview,
}
