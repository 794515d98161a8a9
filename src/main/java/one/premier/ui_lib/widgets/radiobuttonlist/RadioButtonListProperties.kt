/*
 * Maps a Boolean to the radio list's property, true to Active and false to Empty. Also maps the
 * list's Default and Disabled states to the radio button's Active and Disabled states.
 */
package one.premier.ui_lib.widgets.radiobuttonlist

import one.premier.ui_lib.widgets.radiobutton.RadioButtonProperties

fun Boolean.radioListProperty(): RadioButtonListProperties.Property {
    return if (this) {
        RadioButtonListProperties.Property.Active
    } else {
        RadioButtonListProperties.Property.Empty
    }
}

fun RadioButtonListProperties.State.toRadioButtonState() = when (this) {
    RadioButtonListProperties.State.Default ->
        RadioButtonProperties.State.Active
    RadioButtonListProperties.State.Disabled ->
        RadioButtonProperties.State.Disabled
}
