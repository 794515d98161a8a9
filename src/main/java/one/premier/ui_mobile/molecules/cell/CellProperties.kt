package one.premier.ui_mobile.molecules.cell

object CellProperties {

    enum class State {
        Default,
        Skeleton,
        Disabled,
    }

    enum class Type {
        Background,
        Switcher,
        Arrow,
        Check,
    }
}
