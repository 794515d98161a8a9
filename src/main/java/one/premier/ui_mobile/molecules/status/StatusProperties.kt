package one.premier.ui_mobile.molecules.status

object StatusProperties {

    enum class State {
        Active,
        Cancelled,
        Frozen,
    }
}
