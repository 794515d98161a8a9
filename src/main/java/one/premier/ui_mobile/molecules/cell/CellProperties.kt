package one.premier.ui_mobile.molecules.cell

import androidx.compose.runtime.State as ComposeState
import androidx.compose.ui.graphics.vector.ImageVector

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
        /** A cell on a background with a plus icon and an optional right icon. */
        data class Background(val iconRight: ImageVector? = null) : Type

        /** A chevron, with an optional indicator text before it. */
        data class Arrow(val indicatorText: String? = null) : Type

        /** A check mark shown while isSelected is true. */
        data class Check(val isSelected: ComposeState<Boolean>) : Type

        /** A switcher showing isSelected. */
        data class Switcher(val isSelected: ComposeState<Boolean>) : Type
    }
}
