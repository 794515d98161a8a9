package one.premier.ui_mobile.molecules.widgettv

object WidgetTVProperties {

    enum class State {
        Default,
        Skeleton,
    }
}
