/*
 * Defines the checkbox-list state and row-value enums and maps between them: a Boolean becomes a
 * Property, and a list State becomes the single-checkbox State.
 */
package one.premier.ui.mobile.widgets.checkboxlist

import one.premier.ui.mobile.widgets.checkbox.CheckboxProperties

fun checkboxListProperty(checked: Boolean): CheckboxListProperties.Property {
    return if (checked) CheckboxListProperties.Property.Active else CheckboxListProperties.Property.Empty
}

fun CheckboxListProperties.State.toCheckboxState(): CheckboxProperties.State {
    return when (this) {
        // Default maps to Active, so an enabled list drives its checkboxes as active.
        CheckboxListProperties.State.Default -> CheckboxProperties.State.Active
        CheckboxListProperties.State.Disabled -> CheckboxProperties.State.Disabled
    }
}

object CheckboxListProperties {
    enum class State { Default, Disabled }

    /**
     * Active is the ticked row, Empty the unticked one.
     */
    enum class Property { Active, Empty }
}
