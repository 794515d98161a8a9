package one.premier.ui_tv.atoms.switcher

object SwitcherProperties {

    enum class State {
        Disabled,
        Default,
        Skeleton,
    }
}
