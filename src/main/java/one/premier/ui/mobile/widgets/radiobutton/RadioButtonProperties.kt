package one.premier.ui.mobile.widgets.radiobutton

import one.premier.ui.mobile.widgets.radiobutton.RadioButtonProperties.Type.Empty
import one.premier.ui.mobile.widgets.radiobutton.RadioButtonProperties.Type.Filled

/**
 * true maps to Filled and false to Empty.
 */
fun radioType(selected: Boolean) = if (selected) Filled else Empty

object RadioButtonProperties {
    enum class State { Active, Disabled, Loading }

    /**
     * Filled is the selected button, Empty the unselected one.
     */
    enum class Type { Empty, Filled }
}
