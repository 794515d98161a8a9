package one.premier.ui_mobile.molecules.input

object PinCodeInputProperties {

    enum class State {
        Default,
        Skeleton,
        Disabled,
    }
}
