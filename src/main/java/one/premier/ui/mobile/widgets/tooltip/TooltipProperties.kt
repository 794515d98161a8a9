package one.premier.ui.mobile.widgets.tooltip

/**
 * Properties of the mobile tooltip: whether it shows above or below its anchor, and where its
 * arrow sits along the tooltip.
 */
object TooltipProperties {

    enum class Position {
        Up,
        Down,
    }

    enum class State {
        Left,
        Center,
        Right,
    }
}
