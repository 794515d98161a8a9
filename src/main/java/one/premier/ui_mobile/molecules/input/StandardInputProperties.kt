package one.premier.ui_mobile.molecules.input

object StandardInputProperties {

    enum class Size {
        M,
        L,
    }

    enum class State {
        Disabled,
        Default,
        Skeleton,
    }
}
