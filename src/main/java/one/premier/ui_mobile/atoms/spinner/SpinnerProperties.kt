package one.premier.ui_mobile.atoms.spinner

object SpinnerProperties {

    enum class Size {
        M,
        XL,
        S,
        XS,
    }
}
