/*
 * Maps a checked flag to the Filled checkbox type, else Empty.
 */
package one.premier.ui_lib.widgets.checkbox

fun checkboxType(checked: Boolean): CheckboxProperties.Type =
    if (checked) CheckboxProperties.Type.Filled else CheckboxProperties.Type.Empty
