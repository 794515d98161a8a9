package one.premier.ui_mobile.molecules.tab

object TabProperties {

    enum class State {
        Skeleton,
        Default,
        Disabled,
    }

    enum class Size {
        M,
        S,
    }

    enum class Type {
        Secondary,
        Primary,
    }
}
