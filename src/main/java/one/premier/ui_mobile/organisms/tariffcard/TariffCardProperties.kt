package one.premier.ui_mobile.organisms.tariffcard

object TariffCardProperties {

    enum class Size {
        S,
        M,
    }

    enum class State {
        SkeletonSmall,
        Default,
        SkeletonBig,
    }
}
