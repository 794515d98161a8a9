/*
 * Declares the row's enabled state and checked value, plus helpers that turn a Boolean into a
 * value and map the row state onto the checkbox's own state type.
 */
package one.premier.ui_mobile.legacy.widgets.checkboxlist

import one.premier.ui_mobile.legacy.widgets.checkbox.CheckboxProperties

sealed class CheckboxListProperties {
    enum class State {
        Default,
        Disabled,
    }

    enum class Property {
        Empty,
        Active,
    }
}

/**
 * true gives Active and false gives Empty.
 */
internal fun checkboxListProperty(checked: Boolean) =
    if (checked) {
        CheckboxListProperties.Property.Active
    } else {
        CheckboxListProperties.Property.Empty
    }

/**
 * Default maps to the checkbox's Active state, not to a state called Default; Disabled maps
 * directly to Disabled.
 */
internal fun CheckboxListProperties.State.toCheckboxState(): CheckboxProperties.State =
    when (this) {
        CheckboxListProperties.State.Default -> CheckboxProperties.State.Active
        CheckboxListProperties.State.Disabled -> CheckboxProperties.State.Disabled
    }
