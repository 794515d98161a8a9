package one.premier.ui.mobile.widgets.tooltip

/**
 * Properties of the mobile tooltip: whether it shows above or below its anchor, and where its
 * arrow sits along the tooltip.
 */
object TooltipProperties {

    enum class Position {
        Up,
        Down;

        /**
         * The opposite position, used when the tooltip flips over its anchor.
         */
        fun reversed(): Position = when (this) {
            Up -> Down
            Down -> Up
        }
    }

    enum class State {
        Left,
        Center,
        Right;

        /**
         * The mirrored arrow place; Center stays where it is.
         */
        fun reversed(): State = when (this) {
            Left -> Right
            Center -> Center
            Right -> Left
        }
    }
}
