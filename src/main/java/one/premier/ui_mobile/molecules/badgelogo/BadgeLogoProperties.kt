package one.premier.ui_mobile.molecules.badgelogo

object BadgeLogoProperties {

    enum class Size {
        S,
        M,
    }

    enum class State {
        Default,
        Skeleton,
    }
}
