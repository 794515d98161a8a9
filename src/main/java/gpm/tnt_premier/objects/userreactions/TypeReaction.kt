package gpm.tnt_premier.objects.userreactions

/**
 * Kind of reaction a user leaves on a show.
 */
enum class TypeReaction {
    IS_NOT_INTERESTED,
    IS_WATCHED,
}
