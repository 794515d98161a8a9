package one.premier.ui_mobile.molecules.textarea

object TextAreaProperties {

    enum class Size {
        M,
        L,
    }

    enum class State {
        Skeleton,
        Default,
        Disabled,
    }
}
