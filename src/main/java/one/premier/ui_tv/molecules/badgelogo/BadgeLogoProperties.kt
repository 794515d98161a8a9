package one.premier.ui_tv.molecules.badgelogo

object BadgeLogoProperties {

    enum class Size {
        M,
        S,
    }

    enum class State {
        Default,
        Skeleton,
    }
}
