/*
 * Domain snapshot of authorization: status, offered session types, optional active session.
 */
package ru.evtatia.sdk.two_fa.domain

data class AuthContext(
    val authStatus: AuthStatus,
    val availableSessionOptions: List<SessionType>,
    val activeSession: Session? = null
)
