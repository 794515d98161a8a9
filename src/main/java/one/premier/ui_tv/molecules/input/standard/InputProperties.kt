package one.premier.ui_tv.molecules.input.standard

object InputProperties {

    enum class State {
        Disabled,
        Default,
        Skeleton,
    }
}
