package one.premier.ui.mobile.widgets.switch_

/**
 * Checked maps to Filled and unchecked to Empty; the background color keys off this.
 */
fun switchType(checked: Boolean): SwitchProperties.Type =
    if (checked) SwitchProperties.Type.Filled else SwitchProperties.Type.Empty
