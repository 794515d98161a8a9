package one.premier.feature.in_app_review.ui.api.entity

/**
 * The user's thumb rating in the review dialog; None until one is chosen.
 */
enum class ThumbRate {
    None,
    Like,
    Dislike,
}
