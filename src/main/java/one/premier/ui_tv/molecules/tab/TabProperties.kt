package one.premier.ui_tv.molecules.tab

object TabProperties {

    enum class Type {
        Primary,
        Secondary,
    }

    enum class State {
        Default,
        Disabled,
        Skeleton,
    }
}
