package one.premier.userreactions.datalayer.objects

/**
 * The ratings a user can give, in the order the rating screen shows them.
 */
enum class UserRatingItem {
    LIKE,
    DISLIKE,
    PALMS,
}
