/*
 * A full button style: one size attribute paired with one color attribute.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

abstract class ButtonStyleAttr {
    abstract val sizes: ButtonSizeStyleAttr
    abstract val colors: ButtonColorStyleAttr
}
