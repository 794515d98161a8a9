package one.premier.ui_tv.molecules.rating

object RatingProperties {

    enum class State {
        Default,
        Skeleton,
        Disabled,
    }
}
