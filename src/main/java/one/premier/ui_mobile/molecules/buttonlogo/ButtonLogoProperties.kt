package one.premier.ui_mobile.molecules.buttonlogo

object ButtonLogoProperties {

    enum class Size {
        M,
        S,
        L,
    }

    enum class State {
        Default,
        Skeleton,
        Disabled,
    }

    enum class Type {
        SberPay,
        SBP,
    }
}
