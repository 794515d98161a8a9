package one.premier.ui_lib.widgets.switch_

/**
 * true gives Filled and false gives Empty.
 */
fun Boolean.switchType(): SwitchProperties.Type {
    return when (this) {
        true -> SwitchProperties.Type.Filled
        false -> SwitchProperties.Type.Empty
    }
}
