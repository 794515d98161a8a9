package one.premier.ui_tv.molecules.status

object StatusProperties {

    enum class State {
        Active,
        Frozen,
        Cancelled,
    }
}
