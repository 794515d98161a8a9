package one.premier.ui_mobile.atoms.fader

object FaderPosterProperties {

    enum class Type {
        FULL,
        BOTTOM,
    }
}
