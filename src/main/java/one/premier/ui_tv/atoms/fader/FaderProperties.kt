package one.premier.ui_tv.atoms.fader

object FaderProperties {

    enum class Type {
        Poster,
        KK,
    }
}
