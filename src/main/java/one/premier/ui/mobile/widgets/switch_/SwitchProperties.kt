package one.premier.ui.mobile.widgets.switch_

/**
 * Checked maps to Filled and unchecked to Empty; the background color keys off this.
 */
fun switchType(checked: Boolean): SwitchProperties.Type =
    if (checked) SwitchProperties.Type.Filled else SwitchProperties.Type.Empty

object SwitchProperties {
    enum class State { Active, Disabled, Loading, Skeleton }

    /**
     * Filled is the checked switch, Empty the unchecked one.
     */
    enum class Type { Empty, Filled }
}
