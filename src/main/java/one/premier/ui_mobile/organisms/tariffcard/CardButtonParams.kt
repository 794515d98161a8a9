/*
 * Holds a tariff card button's label and visual state, which defaults to Default.
 */
package one.premier.ui_mobile.organisms.tariffcard

import one.premier.ui_mobile.molecules.button.ButtonProperties

public data class CardButtonParams(
    val text: String,
    val state: ButtonProperties.State = ButtonProperties.State.Default
)
