package one.premier.ui_tv.molecules.progressbar

object ProgressBarProperties {

    enum class State {
        Default,
        Skeleton,
    }
}
