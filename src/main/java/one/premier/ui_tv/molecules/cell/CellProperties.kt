package one.premier.ui_tv.molecules.cell

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.State as ComposeState

object CellProperties {

    enum class State {
        Default,
        Disabled,
        Skeleton,
    }

    /**
     * What the cell shows after its text.
     */
    sealed interface Type {
        /** A chevron. */
        data object Arrow : Type

        /** A check mark shown while isSelected is true. */
        data class Check(val isSelected: ComposeState<Boolean>) : Type

        /** A switcher showing isSelected. */
        data class Switcher(val isSelected: ComposeState<Boolean>) : Type

        /** A cell on a background, with an optional pay-system icon and right icon. */
        data class Background(
            val paySystem: ImageVector? = null,
            val iconRight: ImageVector? = null,
        ) : Type
    }
}
