/*
 * Two-value enum saying whether the user is registered or not.
 */
package gpm.tnt_premier.domain.entity.auth

enum class UserHvspRegisteredState {
    REGISTERED,
    NOT_REGISTERED
}
