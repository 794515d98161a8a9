package one.premier.ui_tv.legacy.button

/**
 * Properties of the legacy TV button: what it shows, its shape, its size and its state.
 */
object ButtonProperties {

    enum class Content {
        Text,
        Icon,
    }

    enum class Type {
        Square,
        Round,
    }

    enum class Size {
        Big,
        Small,
        ExtraSmall,
    }

    enum class State {
        Default,
        Active,
        Selected,
        Skeleton,
    }
}
