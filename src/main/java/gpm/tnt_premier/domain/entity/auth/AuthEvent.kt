/*
 * Events for the auth flow: a state change by position, or success.
 */
package gpm.tnt_premier.domain.entity.auth

sealed class AuthEvent {
    class ChangeAuthState(val statePosition: Int) : AuthEvent()
    object AuthSuccess : AuthEvent()
}
