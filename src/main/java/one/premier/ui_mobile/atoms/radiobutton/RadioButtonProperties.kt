package one.premier.ui_mobile.atoms.radiobutton

object RadioButtonProperties {

    enum class State {
        Default,
        Skeleton,
        Disabled,
    }
}
