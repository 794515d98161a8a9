package one.premier.ui_mobile.atoms.badge

object BadgeProperties {

    enum class Size {
        S,
        M,
    }

    enum class Color {
        Red,
        Gray,
        Yellow,
        GrayIMDB,
        Green,
        White,
    }

    enum class State {
        Default,
        Skeleton,
    }
}
