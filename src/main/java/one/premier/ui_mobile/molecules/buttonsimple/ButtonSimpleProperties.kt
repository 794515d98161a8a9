package one.premier.ui_mobile.molecules.buttonsimple

/**
 * Properties of the simple button: its look (type), its state and its size.
 */
object ButtonSimpleProperties {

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
