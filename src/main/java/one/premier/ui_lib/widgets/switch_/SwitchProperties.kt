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

object SwitchProperties {
    enum class State { Active, Disabled, Loading, Skeleton }

    /**
     * Filled is the checked switch, Empty the unchecked one.
     */
    enum class Type { Empty, Filled }
}
