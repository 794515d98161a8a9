package one.premier.ui.v3_1.mobile.molecules.checkbox

/**
 * Properties of the v3.1 checkbox: its three states, as the other checkbox copies of the design
 * system have them.
 */
object CheckboxProperties {

    enum class State {
        Default,
        Disabled,
        Skeleton,
    }
}
