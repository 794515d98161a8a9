package one.premier.ui_tv.molecules.widgettv

object WidgetTVProperties {

    enum class State {
        Disabled,
        Default,
        Skeleton,
    }

    enum class Type {
        Picture,
        Time,
    }
}
