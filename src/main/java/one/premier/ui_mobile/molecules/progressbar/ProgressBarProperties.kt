package one.premier.ui_mobile.molecules.progressbar

object ProgressBarProperties {

    enum class Type {
        Viewing,
        Memory,
    }

    enum class State {
        Default,
        Skeleton,
    }
}
