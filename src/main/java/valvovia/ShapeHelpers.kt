/*
 * Extension and factory helpers that append straight and vertical line segments to a Compose
 * PathBuilder, plus a few StringBuilder, Canvas and span utilities. Plain calls such as lineTo or
 * horizontalLineTo take coordinates in path space, and the Relative variants take offsets from the
 * current point, so each helper's result depends on where the previous command left the pen. The
 * helpers with close() end by drawing back to the start of the current subpath. Functions
 * returning nodes give the builder's whole accumulated node list. Functions returning PathBuilder
 * leave the path open so more segments can be chained.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.graphics.Canvas
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.recyclerview.widget.RecyclerView

/**
 * Ends at (arg3, arg2): from (0,0) with x=4, y=0, arg2=5, arg3=1 the pen goes to (4,0), then
 * (4,5), then (1,5); the subpath stays open.
 */
fun PathBuilder.pathLineVerticalHorizontal(x: Float, y: Float, arg2: Float, arg3: Float) {
    lineTo(x, y)
    verticalLineTo(arg2)
    horizontalLineTo(arg3)
}

/**
 * The first step is relative, so arg moves the pen right by arg from wherever it was, while arg2,
 * arg3 and arg4 are absolute.
 */
fun PathBuilder.pathHorizontalLineClose(arg: Float, arg2: Float, arg3: Float, arg4: Float) {
    horizontalLineToRelative(arg)
    verticalLineTo(arg2)
    lineTo(arg3, arg4)
    close()
}

/**
 * Only the last horizontal step is absolute; the two relative offsets are applied in order before
 * it.
 */
fun PathBuilder.pathVerticalHorizontalClose(arg: Float, arg2: Float, arg3: Float, arg4: Float) {
    verticalLineToRelative(arg)
    horizontalLineToRelative(arg2)
    verticalLineTo(arg3)
    horizontalLineTo(arg4)
    close()
}

/**
 * The diagonal step moves by (arg2, arg3) from the end of the first horizontal step.
 */
fun PathBuilder.pathHorizontalRelClose(arg: Float, arg2: Float, arg3: Float, arg4: Float) {
    horizontalLineToRelative(arg)
    lineToRelative(arg2, arg3.toFloat())
    horizontalLineTo(arg4)
    close()
}

/**
 * The result changes with function.hashCode(), so it is stable only for the same function
 * instance. With hashCode 10, seed 1 and multiplier 31 it gives 341. Int overflow wraps silently.
 */
fun hashWithFunction(seed: Int, multiplier: Int, function: Function1<*, *>): Int {
    return (function.hashCode() + seed) * multiplier
}

/**
 * Returns the builder rather than its nodes, leaving the subpath open for further segments.
 */
fun newVerticalPath(startX: Float, startY: Float, vertical1: Float, horizontalDelta: Float, vertical2: Float): PathBuilder {
    return PathBuilder()
        .apply {
            moveTo(startX, startY)
            verticalLineTo(vertical1)
            horizontalLineToRelative(horizontalDelta)
            verticalLineTo(vertical2)
        }
}

/**
 * Appends to the caller's builder, so it is changed in place, and returns its entire contents, not
 * only the label.
 */
fun RecyclerView.appendExceptionLabel(builder: StringBuilder): String {
    builder.append(exceptionLabel())
    return builder.toString()
}

/**
 * append(Boolean) writes "true" or "false" before ch; the whole builder text is returned.
 */
fun StringBuilder.appendBoolChar(value: Boolean, ch: Char): String {
    append(value)
    append(ch)
    return toString()
}

/**
 * flag is written as "true" or "false" between third and suffix.
 */
fun concatWithFlag(first: String, second: String, third: String, suffix: String, flag: Boolean): StringBuilder {
    return StringBuilder(first)
        .append(second)
        .append(third)
        .append(flag)
        .append(suffix)
}

/**
 * With start (0,0), arg=10, arg2=5 and arg3=0 the pen visits (10,0), (10,5), (0,5), then close
 * returns to (0,0), giving a 10 by 5 rectangle.
 */
fun buildClosedPath(startX: Float, startY: Float, arg: Float, arg2: Float, arg3: Float): List<PathNode> {
    return PathBuilder().apply {
        moveTo(startX, startY)
        horizontalLineToRelative(arg)
        verticalLineToRelative(arg2)
        horizontalLineTo(arg3)
        close()
    }.nodes
}

/**
 * nodes holds every command added to this builder so far, not just the two added here.
 */
fun PathBuilder.closeVerticalPath(arg: Float): List<PathNode> {
    verticalLineTo(arg)
    close()
    return nodes
}

fun PathBuilder.closeRelativeLinePath(arg: Float, arg2: Float): List<PathNode> {
    lineToRelative(arg, arg2)
    close()
    return nodes
}

/**
 * Starts with an absolute line to (arg, arg2), then moves right by arg3 from there before closing.
 */
fun PathBuilder.closeLineHorizontalRel(arg: Float, arg2: Float, arg3: Float): List<PathNode> {
    lineTo(arg, arg2)
    horizontalLineToRelative(arg3)
    close()
    return nodes
}

/**
 * Three relative steps are followed by one absolute horizontal step, so the last x does not depend
 * on where the pen started.
 */
fun PathBuilder.closeVerticalPathFull(arg: Float, arg2: Float, arg3: Float, arg4: Float): List<PathNode> {
    verticalLineToRelative(arg)
    horizontalLineToRelative(arg2)
    verticalLineToRelative(arg3)
    horizontalLineTo(arg4)
    close()
    return nodes
}

/**
 * Only count is used: restoreToCount pops saved canvas states until the save count equals count.
 */
fun Canvas.restoreCanvasMarker(arg: Int, count: Int, arg3: Int) {
    restoreToCount(count)
}

/**
 * The span covers characters from start up to end, exclusive; flags choose how the span grows when
 * text is inserted at its edges.
 */
fun SpannableStringBuilder.applyStyleSpan(style: Int, start: Int, end: Int, flags: Int) {
    setSpan(StyleSpan(style), start, end, flags)
}

/**
 * Draws to (x, y), moves right by arg3, then closes back to the subpath start.
 */
fun PathBuilder.closeLineRelative(x: Float, y: Float, arg3: Float) {
    lineTo(x, y)
    horizontalLineToRelative(arg3)
    close()
}

fun PathBuilder.linePathVerticalHorizontal(x: Float, y: Float, arg2: Float, arg3: Float) {
    lineTo(x, y)
    verticalLineTo(arg2)
    horizontalLineToRelative(arg3)
}

/**
 * Each list is written through its toString form, for example "[1, 2]".
 */
fun StringBuilder.appendLists(list1: List<*>, sep1: String, list2: List<*>, sep2: String) {
    append(list1)
    append(sep1)
    append(list2)
    append(sep2)
}

/**
 * The final segment runs to the absolute point (endX, endY); the subpath is left open.
 */
fun buildPathHorizontalLine(startX: Float, startY: Float, arg: Float, endX: Float, endY: Float): PathBuilder {
    return PathBuilder().apply {
        moveTo(startX, startY)
        horizontalLineTo(arg)
        lineTo(endX, endY)
    }
}

/**
 * Both the vertical and the diagonal steps are offsets, and only the final vertical step targets
 * an absolute y.
 */
fun PathBuilder.verticalRelLinePath(arg: Float, arg2: Float, arg3: Float, arg4: Float): List<PathNode> {
    verticalLineToRelative(arg)
    lineToRelative(arg2, arg3)
    verticalLineTo(arg4)
    close()
    return nodes
}

/**
 * The triangle-like shape closes from (arg, arg3) back to the subpath start.
 */
fun PathBuilder.closeLineVertical(arg: Float, arg2: Float, arg3: Float) {
    lineTo(arg, arg2)
    verticalLineTo(arg3)
    close()
}

/**
 * After the relative diagonal, arg3 is an absolute y and arg4 a rightward offset.
 */
fun PathBuilder.lineRelVertical(arg: Float, arg2: Float, arg3: Float, arg4: Float) {
    lineToRelative(arg, arg2)
    verticalLineTo(arg3)
    horizontalLineToRelative(arg4)
}

/**
 * Alternates absolute x, relative y, absolute x, then absolute y; the path stays open.
 */
fun PathBuilder.horizontalVerticalPath(arg: Float, arg2: Float, arg3: Float, arg4: Float) {
    horizontalLineTo(arg)
    verticalLineToRelative(arg2)
    horizontalLineTo(arg3)
    verticalLineTo(arg4)
}

/**
 * Every step after moveTo is relative, so the shape's size does not depend on x and y, only its
 * position does.
 */
fun buildClosedRelPath(x: Float, y: Float, arg: Float, arg2: Float, arg3: Float): PathBuilder {
    return PathBuilder()
        .apply {
            moveTo(x, y)
            horizontalLineToRelative(arg)
            verticalLineToRelative(arg2)
            horizontalLineToRelative(arg3)
            close()
        }
}

/**
 * The relative diagonal and the horizontal step both start from the current point, and then close
 * completes the shape.
 */
fun PathBuilder.closeRelLineHorizontal(arg: Float, arg2: Float, arg3: Float) {
    lineToRelative(arg, arg2)
    horizontalLineToRelative(arg3)
    close()
}

/**
 * Ends at (arg3, arg4) after an absolute line to (arg, arg2).
 */
fun PathBuilder.lineHorizontalVertical(arg: Float, arg2: Float, arg3: Float, arg4: Float) {
    lineTo(arg, arg2)
    horizontalLineTo(arg3)
    verticalLineTo(arg4)
}

/**
 * The first x is absolute; the remaining three offsets build on it.
 */
fun PathBuilder.horizontalRelVerticalRel(arg: Float, arg2: Float, arg3: Float, arg4: Float) {
    horizontalLineTo(arg)
    verticalLineToRelative(arg2)
    horizontalLineToRelative(arg3)
    verticalLineToRelative(arg4)
}

/**
 * Starts at absolute y arg; the last three steps are offsets.
 */
fun PathBuilder.verticalHorizontalRel(arg: Float, arg2: Float, arg3: Float, arg4: Float) {
    verticalLineTo(arg)
    horizontalLineToRelative(arg2)
    verticalLineToRelative(arg3)
    horizontalLineToRelative(arg4)
}

/**
 * Same segment order as closeVerticalPathFull but without close, so the subpath stays open.
 */
fun PathBuilder.verticalRelHorizontalVertical(arg: Float, arg2: Float, arg3: Float, arg4: Float) {
    verticalLineToRelative(arg)
    horizontalLineToRelative(arg2)
    verticalLineToRelative(arg3)
    horizontalLineTo(arg4)
}
