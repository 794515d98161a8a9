package one.premier.ui_mobile.molecules.buttontag

object ButtonTagProperties {

    enum class State {
        Default,
        Skeleton,
        Disabled,
    }

    enum class Size {
        M,
        S,
    }
}
