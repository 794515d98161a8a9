package one.premier.ui_tv.molecules.badge

object BadgeProperties {

    enum class Size {
        S,
        M,
    }

    enum class Color {
        Gray,
        Red,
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
