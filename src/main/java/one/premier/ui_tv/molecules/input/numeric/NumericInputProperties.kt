package one.premier.ui_tv.molecules.input.numeric

object NumericInputProperties {

    enum class State {
        Default,
        Skeleton,
        Disabled,
    }
}
