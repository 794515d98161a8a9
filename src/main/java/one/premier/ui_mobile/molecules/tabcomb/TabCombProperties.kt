package one.premier.ui_mobile.molecules.tabcomb

object TabCombProperties {

    enum class Size {
        M,
        S,
    }
}
