/*
 * Holds the palette of a Compose theme, with each color kept in a snapshot state holder so
 * composables that read a value are recomposed when it changes. A new palette is made by the
 * constructor or by copy, while updateColorsFrom changes an existing instance in place. Only
 * primary and isLight can change after construction.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.colorBackground
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.colorBntDisabled
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.colorLightPrimary
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.colorLightSecondary
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.colorSecondary
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.colorTextGrayDark
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.colorTextGrayLight

/**
 * Every parameter has a default, so PremierColors() gives the light palette with isLight set to
 * true.
 */
class PremierColors(
    primary: Color = colorLightPrimary,
    secondary: Color = colorSecondary,
    background: Color = colorBackground,
    textGrayLight: Color = colorTextGrayLight,
    textGrayDark: Color = colorTextGrayDark,
    textGraySecondary: Color = colorLightSecondary,
    bntDisabled: Color = colorBntDisabled,
    isLight: Boolean = true
) {
    /**
     * Primary has a private setter, so within the shown code only updateColorsFrom changes it
     * after construction.
     */
    var primary by mutableStateOf(primary)
        private set
    /**
     * These colors have no setter, so each keeps the value it was given at construction.
     */
    val secondary by mutableStateOf(secondary)
    val background by mutableStateOf(background)
    val textGrayLight by mutableStateOf(textGrayLight)
    val textGrayDark by mutableStateOf(textGrayDark)
    val textGraySecondary by mutableStateOf(textGraySecondary)
    val bntDisabled by mutableStateOf(bntDisabled)

    /**
     * The internal setter lets code in the same module switch this flag on an existing instance.
     */
    var isLight by mutableStateOf(isLight)
        internal set

    // secondary and bntDisabled are not copied; the copy gets their defaults
    fun copy(
        primary: Color = this.primary,
        textGrayLight: Color = this.textGrayLight,
        textGrayDark: Color = this.textGrayDark,
        textGraySecondary: Color = this.textGraySecondary,
        background: Color = this.background,
        isLight: Boolean = this.isLight,
    ) = PremierColors(
        primary          = primary,
        background       = background,
        textGrayLight    = textGrayLight,
        textGrayDark     = textGrayDark,
        textGraySecondary = textGraySecondary,
        isLight          = isLight,
    )

    /**
     * Only primary is taken from other. The other colors and isLight on this instance stay as they
     * are, and only readers of primary see a state change.
     */
    fun updateColorsFrom(other: PremierColors) {
        primary = other.primary
    }
}
