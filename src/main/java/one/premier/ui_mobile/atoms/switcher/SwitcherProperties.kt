package one.premier.ui_mobile.atoms.switcher

object SwitcherProperties {

    enum class State {
        Default,
        Skeleton,
        Disabled,
    }
}
