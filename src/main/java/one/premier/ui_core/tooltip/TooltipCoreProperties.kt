package one.premier.ui_core.tooltip

/**
 * Properties shared by the tooltip implementations: which side of the tooltip points at the
 * anchor, and where the tail sits along that side.
 */
object TooltipCoreProperties {

    enum class Side {
        Up,
        Down,
        Left,
        Right;

        /**
         * Up and Down place the tooltip below or above the anchor; Left and Right beside it.
         */
        fun isVertical(): Boolean = this == Up || this == Down

        /**
         * The opposite side, used when the tooltip does not fit and flips over the anchor.
         */
        fun reversed(): Side = when (this) {
            Up -> Down
            Down -> Up
            Left -> Right
            Right -> Left
        }
    }

    enum class Placement {
        Left,
        Center,
        Right
    }
}
