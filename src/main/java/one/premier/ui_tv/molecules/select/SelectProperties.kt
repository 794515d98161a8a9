package one.premier.ui_tv.molecules.select

object SelectProperties {

    enum class State {
        Default,
        Disabled,
        Skeleton,
    }
}
