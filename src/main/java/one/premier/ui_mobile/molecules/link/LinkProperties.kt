package one.premier.ui_mobile.molecules.link

object LinkProperties {

    enum class State {
        Default,
        Skeleton,
        Disabled,
    }

    enum class Type {
        Secondary,
        Basic,
        Add,
    }

    enum class Size {
        Resizeable,
        SingleSize,
    }
}
