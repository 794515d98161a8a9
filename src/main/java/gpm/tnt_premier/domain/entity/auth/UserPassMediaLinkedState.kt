/*
 * Two-value enum saying whether the user's PassMedia link is present.
 */
package gpm.tnt_premier.domain.entity.auth

enum class UserPassMediaLinkedState {
    LINKED,
    UNLINKED
}
