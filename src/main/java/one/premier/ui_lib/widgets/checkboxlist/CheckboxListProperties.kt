/*
 * Maps a Boolean and the list-row state onto enums, letting a list row reuse the checkbox
 * component's states.
 */
package one.premier.ui_lib.widgets.checkboxlist

import one.premier.ui_lib.widgets.checkbox.CheckboxProperties

public fun checkboxListProperty(checked: Boolean): CheckboxListProperties.Property =
    when (checked) {
        true -> CheckboxListProperties.Property.Active
        else -> CheckboxListProperties.Property.Empty
    }

public fun CheckboxListProperties.State.toCheckboxState(): CheckboxProperties.State =
    when (this) {
        // The list's Default state maps to the checkbox's Active state.
        CheckboxListProperties.State.Default -> CheckboxProperties.State.Active
        CheckboxListProperties.State.Disabled -> CheckboxProperties.State.Disabled
    }
