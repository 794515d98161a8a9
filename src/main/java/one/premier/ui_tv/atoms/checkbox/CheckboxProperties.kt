package one.premier.ui_tv.atoms.checkbox

object CheckboxProperties {

    enum class State {
        Default,
        Disabled,
        Skeleton,
    }
}
