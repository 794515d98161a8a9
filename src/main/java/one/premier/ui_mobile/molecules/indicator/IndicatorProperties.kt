package one.premier.ui_mobile.molecules.indicator

object IndicatorProperties {

    enum class State {
        Default,
        Skeleton,
    }

    enum class Color {
        Dark,
        Red,
        Yellow,
        Green,
        Blue,
        Orange,
    }
}
