package one.premier.ui_tv.atoms.radiobutton

object RadioButtonProperties {

    enum class State {
        Default,
        Disabled,
        Skeleton,
    }
}
