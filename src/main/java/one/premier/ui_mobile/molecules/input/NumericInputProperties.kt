package one.premier.ui_mobile.molecules.input

object NumericInputProperties {

    enum class State {
        Default,
        Skeleton,
        Disabled,
    }
}
