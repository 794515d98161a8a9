/*
 * Sealed set of events for QR-code authorisation: code loading, a loaded code with its QR link, a
 * loading error, and activation with a possibly null result.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.mediators

import gpm.tnt_premier.objects.account.auth.AuthResult

sealed interface AuthResultEvent {
    data class OnCodeLoaded(
        val qrLink: String,
        val code: String
    ) : AuthResultEvent

    data object OnCodeLoading : AuthResultEvent {
        override fun toString(): String = "OnCodeLoading"
    }

    data class OnCodeLoadingError(val error: Throwable) : AuthResultEvent

    data class OnAuthActivated(val authResult: AuthResult?) : AuthResultEvent
}
