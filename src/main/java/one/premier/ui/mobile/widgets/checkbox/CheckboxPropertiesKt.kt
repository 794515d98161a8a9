/*
 * Maps a checked flag to a type: true gives Filled, false Empty.
 */
@file:JvmName("CheckboxPropertiesKt")

package one.premier.ui.mobile.widgets.checkbox

fun checkboxType(checked: Boolean): CheckboxProperties.Type = if (checked) {
    CheckboxProperties.Type.Filled
} else {
    CheckboxProperties.Type.Empty
}
