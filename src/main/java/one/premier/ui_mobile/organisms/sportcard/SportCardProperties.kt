package one.premier.ui_mobile.organisms.sportcard

object SportCardProperties {

    enum class Size {
        M,
        S,
    }

    enum class State {
        Skeleton,
        Default,
    }
}
