package one.premier.userreactions.datalayer.objects

/**
 * The items of a content card's reactions menu; screens identify them by ordinal.
 */
enum class UserReactionItems {
    RATE,
    WATCHED,
    NOT_INTERESTED,
}
