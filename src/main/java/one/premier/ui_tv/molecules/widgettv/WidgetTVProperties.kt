package one.premier.ui_tv.molecules.widgettv

object WidgetTVProperties {

    enum class State {
        Disabled,
        Default,
        Skeleton,
    }

    /**
     * What the widget shows beside its title.
     */
    sealed interface Type {
        /** A channel picture (any image model), with an optional badge; isCurrent marks the playing one. */
        data class Picture(
            val model: Any?,
            val showBadge: Boolean = false,
            val isCurrent: Boolean = false,
        ) : Type

        /** A time text with optional live and Premier badges. */
        data class Time(
            val time: String,
            val showBadgeLive: Boolean = false,
            val showBadgePremier: Boolean = false,
        ) : Type
    }
}
