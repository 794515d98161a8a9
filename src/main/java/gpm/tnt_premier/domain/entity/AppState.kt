/*
 * Declares one read-only Boolean, onBackground, for implementers to supply.
 */
package gpm.tnt_premier.domain.entity

interface AppState {
    val onBackground: Boolean
}
