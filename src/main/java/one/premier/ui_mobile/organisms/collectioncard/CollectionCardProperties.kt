package one.premier.ui_mobile.organisms.collectioncard

object CollectionCardProperties {

    enum class Size {
        M,
        S,
    }

    enum class State {
        Skeleton,
        Default,
    }
}
