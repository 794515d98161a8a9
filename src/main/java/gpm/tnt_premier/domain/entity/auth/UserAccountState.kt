/*
 * Three account states: not registered, registered but unlinked, or registered and linked.
 */
package gpm.tnt_premier.domain.entity.auth

enum class UserAccountState {
    NOT_REGISTERED,
    REGISTERED_UNLINKED,
    REGISTERED_LINKED
}
