/*
 * Closed set of icon coloring choices for a button; RecolorWhite's color may be null, whereas Tint
 * always requires one.
 */
package one.premier.ui_mobile.molecules.button

import androidx.compose.ui.graphics.Color

sealed interface ButtonIconColor {

    data object Preserve : ButtonIconColor

    data object Default : ButtonIconColor

    data class RecolorWhite(val color: Color? = null) : ButtonIconColor

    data class Tint(val color: Color) : ButtonIconColor
}
