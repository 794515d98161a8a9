package one.premier.ui_mobile.atoms.divider

object DividerProperties {

    enum class Type {
        HORIZONTAL,
        VERTICAL,
    }
}
