/*
 * Declares the checkbox's two Type values and three State values, and maps a Boolean onto Type.
 */
package one.premier.ui_mobile.legacy.widgets.checkbox

/**
 * True gives Filled and false gives Empty; Type.from delegates here, so both entry points agree.
 */
fun checkboxType(checked: Boolean): CheckboxProperties.Type =
    if (checked) CheckboxProperties.Type.Filled else CheckboxProperties.Type.Empty

object CheckboxProperties {

    enum class Type {
        Empty,
        Filled,
        ;

        companion object {
            fun from(checked: Boolean): Type = checkboxType(checked)
        }
    }

    enum class State {
        Active,
        Disabled,
        Loading,
    }
}
