/*
 * Turns a selection flag into a list row property and maps the list's two states onto the single
 * radio button's states.
 */
package one.premier.ui.mobile.widgets.radiobuttonlist

import one.premier.ui.mobile.widgets.radiobutton.RadioButtonProperties

/**
 * True gives Active and false gives Empty.
 */
public fun radioListProperty(selected: Boolean): RadioButtonListProperties.Property =
    if (selected) {
        RadioButtonListProperties.Property.Active
    } else {
        RadioButtonListProperties.Property.Empty
    }

/**
 * The when covers both list states with no else branch, so a new State entry must get a radio
 * button mapping here.
 */
internal fun RadioButtonListProperties.State.toRadioButtonState(): RadioButtonProperties.State =
    when (this) {
        RadioButtonListProperties.State.Default -> RadioButtonProperties.State.Active
        RadioButtonListProperties.State.Disabled -> RadioButtonProperties.State.Disabled
    }

object RadioButtonListProperties {
    enum class State { Default, Disabled }

    /**
     * Active is the selected row, Empty an unselected one.
     */
    enum class Property { Active, Empty }
}
