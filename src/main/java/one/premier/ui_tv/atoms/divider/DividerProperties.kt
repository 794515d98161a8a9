package one.premier.ui_tv.atoms.divider

object DividerProperties {

    enum class Type {
        VERTICAL,
        HORIZONTAL,
    }
}
