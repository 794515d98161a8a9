package one.premier.ui_tv.molecules.input.pincode

object PinCodeProperties {

    enum class State {
        Disabled,
        Default,
        Skeleton,
    }
}
