package one.premier.ui_mobile.molecules.cellbutton

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Parameters of a mobile cell button: its state, what stands before the text (an icon, a radio
 * button or a checkbox) and how an icon is coloured, and the vertical or horizontal layout.
 */
object CellButtonProperties {

    enum class State {
        Default,
        Skeleton,
        Disabled,
    }

    /**
     * Default tints the icon with the button's icon colour, Preserve keeps the icon's own colours,
     * RecolorWhite repaints the icon's white parts in the icon colour.
     */
    enum class IconColorMode {
        Default,
        Preserve,
        RecolorWhite,
    }

    @Immutable
    sealed interface Type {
        /** A null icon leaves only the text. */
        data class Icon(
            val icon: ImageVector? = null,
            val colorMode: IconColorMode = IconColorMode.Default,
        ) : Type

        data object RadioButton : Type

        data object Checkbox : Type
    }

    @Immutable
    sealed interface Params {
        /** The vertical button takes its label and icon from CellButtonTokens. */
        data object Vertical : Params

        /** isSelected checks the radio button or checkbox of the row. */
        data class Horizontal(
            val text: String,
            val type: Type = Type.Icon(),
            val isSelected: Boolean = false,
        ) : Params
    }
}
