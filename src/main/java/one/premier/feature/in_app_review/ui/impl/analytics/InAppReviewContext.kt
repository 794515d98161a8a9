package one.premier.feature.in_app_review.ui.impl.analytics

/**
 * Gap class: the trigger values of the review dialog's click and result events, one per control
 * or rating. Closing the dialog reports the shared close trigger.
 */
internal enum class InAppReviewContext(val text: String) {
    CLOSE(CLOSE_TRIGGER),
    NOT_NOW("not_now"),
    SEND("send"),
    LIKE("like"),
    DISLIKE("dislike"),
}
