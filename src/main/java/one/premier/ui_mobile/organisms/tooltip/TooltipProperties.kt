package one.premier.ui_mobile.organisms.tooltip

import one.premier.ui_core.tooltip.TooltipCoreProperties

/**
 * Where the tooltip stands against its anchor; each value maps one to one onto
 * [TooltipCoreProperties], which does the layout.
 */
object TooltipProperties {

    enum class Side {
        Up,
        Down,
        Left,
        Right;

        fun toCore(): TooltipCoreProperties.Side = when (this) {
            Up -> TooltipCoreProperties.Side.Up
            Down -> TooltipCoreProperties.Side.Down
            Left -> TooltipCoreProperties.Side.Left
            Right -> TooltipCoreProperties.Side.Right
        }

        companion object {
            fun fromCore(side: TooltipCoreProperties.Side): Side = when (side) {
                TooltipCoreProperties.Side.Up -> Up
                TooltipCoreProperties.Side.Down -> Down
                TooltipCoreProperties.Side.Left -> Left
                TooltipCoreProperties.Side.Right -> Right
            }
        }
    }

    enum class Placement {
        Left,
        Center,
        Right;

        fun toCore(): TooltipCoreProperties.Placement = when (this) {
            Left -> TooltipCoreProperties.Placement.Left
            Center -> TooltipCoreProperties.Placement.Center
            Right -> TooltipCoreProperties.Placement.Right
        }

        companion object {
            fun fromCore(placement: TooltipCoreProperties.Placement): Placement = when (placement) {
                TooltipCoreProperties.Placement.Left -> Left
                TooltipCoreProperties.Placement.Center -> Center
                TooltipCoreProperties.Placement.Right -> Right
            }
        }
    }
}
