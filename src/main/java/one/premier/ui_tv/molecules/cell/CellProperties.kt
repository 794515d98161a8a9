package one.premier.ui_tv.molecules.cell

object CellProperties {

    enum class State {
        Default,
        Skeleton,
        Disabled,
    }

    enum class Type {
        Background,
        Arrow,
        Check,
        Switcher,
    }
}
