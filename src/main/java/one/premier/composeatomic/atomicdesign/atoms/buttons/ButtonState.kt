/*
 * The two button states, Active and Disabled, with no other data.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

sealed class ButtonState {
    object Active : ButtonState()
    object Disabled : ButtonState()
}
