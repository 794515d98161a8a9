package one.premier.ui_mobile.molecules.rating

object RatingProperties {

    enum class State {
        Default,
        Skeleton,
        Disabled,
    }
}
