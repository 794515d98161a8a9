package one.premier.ui_tv.molecules.buttontag

object ButtonTagProperties {

    enum class State {
        Default,
        Skeleton,
        Disabled,
    }
}
