package tech.galvatix.player.pub.model

/**
 * The public form of a lock screen error: the lock's [detail] as the content provider sent it, and
 * whether the content needs the user to sign in first ([authenticationRequired]; null when the
 * provider did not say).
 */
data class UmaLockErrorType(
    val detail: Detail?,
    val authenticationRequired: Boolean?
) : ErrorType
