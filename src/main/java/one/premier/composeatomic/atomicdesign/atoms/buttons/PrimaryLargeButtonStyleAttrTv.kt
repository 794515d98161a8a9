/*
 * Builds a TV button style that pairs primary colours and large sizes with separate colours for
 * the unfocused state.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import one.premier.composeatomic.theme.PremierColors

class PrimaryLargeButtonStyleAttrTv(
    colors: PremierColors
) : ButtonStyleAttr(), ButtonColorStyleAttrTv {

    /**
     * Built once per instance from the given colours, so each getter returns the same object on
     * every call.
     */
    private val primaryButton = PrimaryButtonStyleAttr(colors)
    private val largeButton: LargeButtonStyleAttr = largeSize
    private val unfocusedButton = PrimaryButtonUnfocusedStyleAttr(colors)

    override val colors: ButtonColorStyleAttr
        get() = primaryButton

    override val sizes: ButtonSizeStyleAttr
        get() = largeButton

    override val unfocusedColors: ButtonColorStyleAttr
        get() = unfocusedButton
}
