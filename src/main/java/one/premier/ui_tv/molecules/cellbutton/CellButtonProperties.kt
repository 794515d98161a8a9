package one.premier.ui_tv.molecules.cellbutton

object CellButtonProperties {

    enum class State {
        Default,
        Skeleton,
        Disabled,
    }
}
