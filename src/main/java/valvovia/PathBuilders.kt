/*
 * Groups stateless helpers: hash steps that fold a value's hashCode into a running seed,
 * StringBuilder starters that null-check two arguments first, a release routine that dispatches on
 * runtime type, a failure reporter, and PathBuilder extensions that append fixed command
 * sequences. The newPath functions start a fresh builder with moveTo, while the extensions
 * continue from the current point. Arguments feed the commands in order, whatever their X or Y
 * names.
 */
package valvovia

import android.content.res.TypedArray
import android.database.Cursor
import android.media.MediaMetadataRetriever

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

import com.misavel.prevention.k4
import com.yandex.div.internal.Assert

import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Intrinsics

object PathBuilders {
    // Hash step: adds the function's hash to the seed and multiplies the sum
    fun hashWithFunction(seed: Int, multiplier: Int, function: Function0<*>) =
        (function.hashCode() + seed) * multiplier

    // Hash step: adds the data's hash to the seed and multiplies the sum
    fun hashWithPreventionData(data: k4, seed: Int, multiplier: Int) =
        (data.hashCode() + seed) * multiplier

    // Hash step: adds the map's hash to the seed and multiplies the sum
    fun hashWithMap(map: Map<*, *>, seed: Int, multiplier: Int) =
        (map.hashCode() + seed) * multiplier

    /**
     * Returns the whole builder text, including earlier content, and leaves it in the builder; a
     * builder holding "w=" with 1.5f and "px" gives "w=1.5px".
     */
    fun StringBuilder.appendFloatAndBuild(suffix: String, value: Float): String {
        append(value)
        append(suffix)
        return toString()
    }

    // Checks both parameters for null, then starts a builder with the given text
    fun checkTextsAndBuild(
        first: CharSequence?,
        firstName: String,
        second: CharSequence?,
        secondName: String,
        start: CharSequence?,
    ): StringBuilder {
        // Throws NullPointerException naming firstName when first is null, so second is only
        // checked once first passes.
        Intrinsics.checkNotNullParameter(first, firstName)
        Intrinsics.checkNotNullParameter(second, secondName)
        // A null start is appended as the text null, as StringBuilder.append does for a null
        // sequence.
        return StringBuilder().append(start)
    }

    // Checks the text and the function for null, then starts a builder with the given text
    fun checkFunctionAndBuild(
        text: CharSequence?,
        textName: String,
        function: Function1<*, *>?,
        functionName: String,
        start: CharSequence?,
    ): StringBuilder {
        Intrinsics.checkNotNullParameter(text, textName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return StringBuilder().append(start)
    }

    // Releases a resource the way its type requires
    fun Cursor?.safeClose() {
        // Types are tested top to bottom, so a value matching several takes the first branch; a
        // null receiver matches none and throws IllegalArgumentException.
        when (this) {
            is AutoCloseable -> this.close()
            is ExecutorService -> if (this !== ForkJoinPool.commonPool()) {
                var terminated = isTerminated
                if (!terminated) {
                    shutdown()
                    var interrupted = false
                    while (!terminated) {
                        try {
                            // Waits in day-long steps and loops until termination is confirmed, so
                            // this can block for as long as tasks keep running.
                            terminated = awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            // The first interrupt escalates to shutdownNow, which interrupts
                            // running tasks; later interrupts are absorbed and waiting goes on.
                            if (!interrupted) {
                                shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    // Restores the interrupt flag that the caught exception cleared, so callers
                    // can still see it.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            is TypedArray -> this.recycle()
            is MediaMetadataRetriever -> this.release()
            else -> throw IllegalArgumentException()
        }
    }

    // Error reporting - fails with the value placed between prefix and suffix
    fun reportFailure(value: Long, prefix: String, suffix: String) {
        // For example, prefix "id=", value 42 and suffix " missing" produce "id=42 missing".
        Assert.fail("$prefix$value$suffix")
    }

            // Building paths with relative coordinates
    fun PathBuilder.verticalHorizontalChain(startX: Float, startY: Float, endX: Float, endY: Float) {
        // startX is an absolute y, startY an absolute x, endX another absolute y and endY a
        // relative x; from (0,0), arguments 10, 20, 30, 5 visit (0,10), (20,10), (20,30), (25,30).
        verticalLineTo(startX)
        horizontalLineTo(startY)
        verticalLineTo(endX)
        horizontalLineToRelative(endY)
    }

        fun PathBuilder.closeMoveRelativeBoth(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
    ) {
        // close ends the current subpath, so moveTo starts a separate one; moving to (2,3) with
        // offsets 4 and 5 reaches (2,7) and then (7,7).
        close()
        moveTo(startX, startY)
        verticalLineToRelative(endX)
        horizontalLineToRelative(endY)
    }

        fun PathBuilder.closeMoveHorizontalVerticalRelative(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
    ) {
        // The new subpath runs to absolute x endX, then shifts y by endY.
        close()
        moveTo(startX, startY)
        horizontalLineTo(endX)
        verticalLineToRelative(endY)
    }

        fun PathBuilder.closeMoveVerticalHorizontal(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
    ) {
        // Both lines are absolute: endX is the target y, endY the target x.
        close()
        moveTo(startX, startY)
        verticalLineTo(endX)
        horizontalLineTo(endY)
    }

        fun PathBuilder.verticalCloseMoveVertical(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
    ) {
        // The vertical line to y startX still belongs to the old subpath; the new one starts at
        // (startY, endX) and runs to y endY.
        verticalLineTo(startX)
        close()
        moveTo(startY, endX)
        verticalLineTo(endY)
    }

        fun newPathStart(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
            lineEndX: Float,
    ): PathBuilder =
            PathBuilder().apply {
        // Arguments 1, 1, 4, 2, 3 give (1,1), then (5,1), then (7,4), because the last line is
        // relative.
        moveTo(startX, startY)
        horizontalLineToRelative(endX)
        lineToRelative(endY, lineEndX)
    }

        fun newPathHorizontalVertical(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
            relativeEnd: Float,
    ): PathBuilder =
            PathBuilder().apply {
        // relativeEnd is applied as an absolute x; only endX is a relative offset.
        moveTo(startX, startY)
        horizontalLineToRelative(endX)
        verticalLineTo(endY)
        horizontalLineTo(relativeEnd)
    }

        fun newPathLine(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
            relativeEnd: Float,
    ): PathBuilder =
            PathBuilder().apply {
        // Only the final vertical step is relative, moving relativeEnd from y endY.
        moveTo(startX, startY)
        lineTo(endX, endY)
        verticalLineToRelative(relativeEnd)
    }

        fun PathBuilder.lineCloseMove(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
    ) {
        // Leaves an open subpath at (endX, endY), so later commands continue from that point.
        lineTo(startX, startY)
        close()
        moveTo(endX, endY)
    }

        fun PathBuilder.verticalHorizontalVertical(
            startX: Float,
            startY: Float,
            endX: Float,
    ) {
        verticalLineTo(startX)
        horizontalLineTo(startY)
        verticalLineTo(endX)
    }

        fun PathBuilder.horizontalVerticalRelativeClose(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
    ) {
        // Only endX is relative; close draws back to the start of the subpath.
        horizontalLineTo(startX)
        verticalLineTo(startY)
        horizontalLineToRelative(endX)
        verticalLineTo(endY)
        close()
    }

        fun PathBuilder.moveHorizontalVertical(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
    ) {
        moveTo(startX, startY)
        horizontalLineTo(endX)
        verticalLineTo(endY)
    }

        fun PathBuilder.horizontalRelativeLine(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
    ) {
        // The middle line targets the absolute point (startY, endX), between two relative
        // horizontal steps.
        horizontalLineToRelative(startX)
        lineTo(startY, endX)
        horizontalLineToRelative(endY)
    }

        fun PathBuilder.horizontalRelativeLineClose(
            startX: Float,
            startY: Float,
            endX: Float,
    ) {
        horizontalLineToRelative(startX)
        lineToRelative(startY, endX)
        close()
    }

        fun PathBuilder.relativeLineVerticalHorizontal(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
    ) {
        // The line moves by (startX, startY); the next two target absolute y endX and absolute x
        // endY.
        lineToRelative(startX, startY)
        verticalLineTo(endX)
        horizontalLineTo(endY)
    }

        fun PathBuilder.verticalRelativeLineClose(
            startX: Float,
            startY: Float,
            endX: Float,
    ) {
        verticalLineToRelative(startX)
        lineToRelative(startY, endX)
        close()
    }

        fun PathBuilder.verticalRelativeLineVertical(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
    ) {
        // The same steps as verticalRelativeLineClose, with an absolute vertical line to endY
        // before the close.
        verticalLineToRelative(startX)
        lineToRelative(startY, endX)
        verticalLineTo(endY)
        close()
    }

        fun PathBuilder.relativeVerticalHorizontalLine(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
    ) {
        // From (1,1), arguments 2, 3, 9, 9 visit (1,3), (4,3), (9,9).
        verticalLineToRelative(startX)
        horizontalLineToRelative(startY)
        lineTo(endX, endY)
    }

        fun PathBuilder.relativeLineVerticalLineClose(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
    ) {
        verticalLineToRelative(startX)
        horizontalLineToRelative(startY)
        lineTo(endX, endY)
        close()
    }

        fun PathBuilder.curveAndGetNodes(
            cx1: Float,
            cy1: Float,
            x2: Float,
            y2: Float,
    ): List<PathNode> {
        // The first control point mirrors the previous curve's second one; (cx1, cy1) is the
        // second control point and (x2, y2) the end, both relative.
        reflectiveCurveToRelative(cx1, cy1, x2, y2)
        close()
        // Returns every node recorded on this builder, not only the curve and close just added.
        return nodes
    }

        // Restores the canvas and puts back the saved draw size
        fun restoreCanvasSize(
            finallyStartMarker: Int,
            drawContext: DrawContext,
            size: Size,
            finallyEndMarker: Int,
    ) {
        // Pops the most recent save on this canvas, so a matching save must come before this call.
        drawContext.canvas.restore()
        drawContext.size = size
    }
}
