package one.premier.ui.mobile.widgets.checkbox

object CheckboxProperties {
    enum class State { Active, Disabled, Loading }

    /**
     * Filled is the checked box, Empty the unchecked one.
     */
    enum class Type { Empty, Filled }
}
