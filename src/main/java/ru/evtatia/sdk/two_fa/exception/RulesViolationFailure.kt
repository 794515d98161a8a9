package ru.evtatia.sdk.two_fa.exception

import kotlinx.parcelize.Parcelize

/**
 * Failures where the server refused the code or the session by its rules; ResourceMapper gives
 * each its own message.
 */
sealed class RulesViolationFailure : Failure() {

    /** Too many requests in a short time. */
    @Parcelize
    data object VelocityCheckFailure : RulesViolationFailure()

    /** The code was wrong and no attempts are left. */
    @Parcelize
    data object NoAttemptsLeftFailure : RulesViolationFailure()

    /** The active session (and its code) has expired. */
    @Parcelize
    data object ActiveSessionIsExpiredFailure : RulesViolationFailure()

    /** The code was wrong; the caller knows how many attempts are left. */
    @Parcelize
    data object InvalidSecretFailure : RulesViolationFailure()
}
