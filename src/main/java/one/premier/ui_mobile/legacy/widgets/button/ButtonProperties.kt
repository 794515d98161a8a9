package one.premier.ui_mobile.legacy.widgets.button

/**
 * Properties of the legacy mobile button: its look (variant), its state and its size.
 */
object ButtonProperties {

    enum class Variant {
        Primary,
        Secondary,
        Ghost,
        Round,
    }

    enum class State {
        Active,
        Disabled,
        Skeleton,
    }

    enum class Size {
        Large,
        Medium,
        Small,
        Reaction,
    }
}
