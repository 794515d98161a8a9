package one.premier.userreactions.datalayer.objects

/**
 * Which rating request was sent: a new rating, a changed one, or its removal.
 */
enum class UpdateUserRateFlowType {
    SET,
    UPDATE,
    DELETE,
}
