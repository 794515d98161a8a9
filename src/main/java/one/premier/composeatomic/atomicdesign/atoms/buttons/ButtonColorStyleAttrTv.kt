/*
 * TV button colors, which expose only the colors used while the button is unfocused.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

interface ButtonColorStyleAttrTv {
    val unfocusedColors: ButtonColorStyleAttr
}
