/*
 * Defines three button states (disabled, enabled, pending) as singleton objects of one sealed
 * type.
 */
package one.premier.composeatomic.atomicdesign.helpers

sealed class PremierButtonState {
    object Disabled : PremierButtonState()
    object Enabled : PremierButtonState()
    object Pending : PremierButtonState()
}
