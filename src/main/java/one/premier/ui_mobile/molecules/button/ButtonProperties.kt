package one.premier.ui_mobile.molecules.button

/**
 * Properties of the button: its look (type), its state and its size.
 */
object ButtonProperties {

    enum class Type {
        Primary,
        Secondary,
        Ghost,
        Transparent,
    }

    enum class State {
        Default,
        Disabled,
        Skeleton,
    }

    enum class Size {
        L,
        M,
        S,
    }
}
