package one.premier.ui_mobile.atoms.checkbox

object CheckboxProperties {

    enum class State {
        Default,
        Disabled,
        Skeleton,
    }
}
