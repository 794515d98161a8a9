package valvovia

/**
 * A rectangle of four floats as TvisContainerView uses it: the left and top edges, and the width
 * and height (xScale/yScale), which hold fractions of the container or absolute sizes depending
 * on the caller.
 */
data class FloatRect(val xLeft: Float, val yTop: Float, val xScale: Float, val yScale: Float)
