/*
 * Turns a failure into a user-facing error message from string resources. Network failures and
 * rules violations get specific texts. Every other failure gets a default text. Rules violations
 * go to a private overload that picks the text by subtype, and for an invalid code also by the
 * number of attempts left.
 */
package ru.evtatia.sdk.two_fa.utils

import android.content.Context
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.NetworkConnectionFailure
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure

internal class ResourceMapper(private val context: Context) {
    /**
     * For a RulesViolationFailure, the smart cast selects the private overload, so the call does
     * not recurse into this function.
     */
    fun map(failure: Failure, attemptsLeft: Int? = null): String = when (failure) {
        is NetworkConnectionFailure -> context.getString(R.string.two_fa_network_connection_error)
        is RulesViolationFailure -> map(failure, attemptsLeft)
        else -> context.getString(R.string.two_fa_default_error)
    }

    private fun map(failure: RulesViolationFailure, attemptsLeft: Int?) =
        when (failure) {
            is RulesViolationFailure.VelocityCheckFailure -> {
                context.getString(R.string.two_fa_error_velocity_check_descritpion)
            }

            is RulesViolationFailure.NoAttemptsLeftFailure -> {
                context.getString(R.string.two_fa_error_invalid_code_no_attempts)
            }

            is RulesViolationFailure.ActiveSessionIsExpiredFailure -> {
                context.getString(R.string.two_fa_error_code_expired_error)
            }

            is RulesViolationFailure.InvalidSecretFailure -> {
                // A null, negative or above-two count gets the generic invalid-code text. Zero
                // reuses the no-attempts message.
                when (attemptsLeft) {
                    0 -> context.getString(R.string.two_fa_error_invalid_code_no_attempts)
                    1 -> context.getString(R.string.two_fa_error_invalid_code_one_attempt_left)
                    2 -> context.getString(R.string.two_fa_error_invalid_code_two_attempt_left)
                    else -> context.getString(R.string.two_fa_error_invalid_code)
                }
            }
        }

}
