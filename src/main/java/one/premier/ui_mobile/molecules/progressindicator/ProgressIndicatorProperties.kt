package one.premier.ui_mobile.molecules.progressindicator

object ProgressIndicatorProperties {

    enum class Type {
        InQueue,
        OnPause,
        Loading,
    }

    enum class Size {
        M,
        S,
    }

    enum class State {
        Default,
        Skeleton,
        Disabled,
    }
}
