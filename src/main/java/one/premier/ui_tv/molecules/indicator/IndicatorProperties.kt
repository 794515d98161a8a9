package one.premier.ui_tv.molecules.indicator

object IndicatorProperties {

    enum class State {
        Default,
        Skeleton,
    }

    enum class Color {
        Green,
        Blue,
        Red,
        Dark,
        Orange,
        Yellow,
    }
}
