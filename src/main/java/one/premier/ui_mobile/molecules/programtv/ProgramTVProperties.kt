package one.premier.ui_mobile.molecules.programtv

object ProgramTVProperties {

    enum class State {
        Default,
        Skeleton,
        Live,
    }
}
