/*
 * Groups static helpers, most of which append fixed runs of PathBuilder commands. In these
 * helpers, "To" means an absolute coordinate and "By" means a value relative to the current point.
 * A path is built by one start helper that creates the builder, any number of middle helpers on
 * that same builder, and one finish helper that closes and returns the nodes. The remaining
 * helpers cover a work-state name table, an offset formula, hash folding, Moshi and Koin wiring,
 * and future listener registration. Two compare-and-set retry loops are also included. The
 * Suppress annotation lets the file use library declarations that normal visibility would hide,
 * such as the kotlinx.coroutines internal imports.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.media3.common.SimpleBasePlayer
import coil3.SingletonImageLoader
import com.google.common.util.concurrent.ListenableFuture
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.selects.SelectImplementation
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions

object PathAndUtilHelpers {

    /**
     * Draws a relative line, a vertical line to absolute y and a horizontal line to absolute x,
     * then closes back to the subpath start.
     */
    @JvmStatic
    fun appendLinesAndClose(builder: PathBuilder, dx: Float, dy: Float, y: Float, x: Float) {
        builder.lineToRelative(dx, dy)
        builder.verticalLineTo(y)
        builder.horizontalLineTo(x)
        builder.close()
    }

    /**
     * Leaves the subpath open, so the next helper continues from absolute y.
     */
    @JvmStatic
    fun hByLineByVTo(builder: PathBuilder, dx: Float, lineDx: Float, lineDy: Float, y: Float) {
        builder.horizontalLineToRelative(dx)
        builder.lineToRelative(lineDx, lineDy)
        builder.verticalLineTo(y)
    }

    /**
     * Codes 1 to 4 map to names. Any other code, such as 0 or -1, yields the four-letter text
     * "null", not a Kotlin null.
     */
    @JvmStatic
    fun workStateName(state: Int): String {
        return when (state) {
            1 -> "IDLE"
            2 -> "QUEUING"
            3 -> "QUEUED"
            4 -> "RUNNING"
            else -> "null"
        }
    }

    /**
     * For first 3, second 2, scale 10 and height 100, the result is 100 - 5*10 = 50. The result
     * turns negative once the scaled sum exceeds height, and the Int arithmetic wraps on overflow.
     */
    @JvmStatic
    fun computeOffset(first: Int, second: Int, scale: Int, height: Int): Int {
        return height - (first + second) * scale
    }

    /**
     * Performs one fold step: add the element's hash, then multiply. For example, result 1,
     * multiplier 31 and element hash 4 give (4+1)*31 = 155.
     */
    @JvmStatic
    fun hashCombine(result: Int, multiplier: Int, element: Any): Int {
        return (element.hashCode() + result) * multiplier
    }

    /**
     * Performs the same step as hashCombine, with element first; it uses whatever hashCode the
     * state object defines.
     */
    @JvmStatic
    fun hashCombineState(element: MutableState<*>, result: Int, multiplier: Int): Int {
        return (element.hashCode() + result) * multiplier
    }

    /**
     * moveTo sets the subpath start that a later close() returns to.
     */
    @JvmStatic
    fun startMoveHByLineTo(x: Float, y: Float, dx: Float, lineX: Float, lineY: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, y)
        builder.horizontalLineToRelative(dx)
        builder.lineTo(lineX, lineY)
        return builder
    }

    /**
     * With an empty qualifier set, Moshi resolves the plain adapter for type. typeName fills
     * Moshi's field-name argument, which labels lookup failures.
     */
    @JvmStatic
    fun moshiAdapterFor(moshi: Moshi, type: Class<*>, typeName: String, debugInfo: String): JsonAdapter<*> {
        return moshi.adapter<Any>(type, emptySet(), typeName)
    }

    /**
     * capacity only sizes the initial buffer, so the result always equals text. A negative
     * capacity makes StringBuilder throw NegativeArraySizeException.
     */
    @JvmStatic
    fun buildWithCapacity(capacity: Int, text: String): String {
        return StringBuilder(capacity).append(text).toString()
    }

    /**
     * The iterator comes straight from sequence, so elements are produced lazily as the caller
     * advances it.
     */
    @JvmStatic
    fun sequenceIterator(
        sequence: Sequence<*>,
        sequenceName: String,
        transform: Function1<*, *>,
        transformName: String
    ): Iterator<*> {
        return sequence.iterator()
    }

    /**
     * builder.nodes holds every subpath built on this builder so far, not just the last one.
     */
    @JvmStatic
    fun finishVByHToVTo(builder: PathBuilder, dy: Float, x: Float, y: Float): List<PathNode> {
        builder.verticalLineToRelative(dy)
        builder.horizontalLineTo(x)
        builder.verticalLineTo(y)
        builder.close()
        return builder.nodes
    }

    /**
     * Emits four segments before closing: relative dx, vertical to y1, horizontal to x and
     * vertical to y2.
     */
    @JvmStatic
    fun finishHByVToHToVTo(builder: PathBuilder, dx: Float, y1: Float, x: Float, y2: Float): List<PathNode> {
        builder.horizontalLineToRelative(dx)
        builder.verticalLineTo(y1)
        builder.horizontalLineTo(x)
        builder.verticalLineTo(y2)
        builder.close()
        return builder.nodes
    }

    /**
     * Compose reads the Long as 0xAARRGGBB. The stop comes first in the pair, the order gradient
     * brushes take for colour stops.
     */
    @JvmStatic
    fun colorStop(color: Long, stop: Float): Pair<Float, Color> {
        return stop to Color(color)
    }

    /**
     * Links the factory to outerModule through a KoinDefinition and returns the result of
     * onOptions, so DSL calls can chain on it.
     */
    @JvmStatic
    fun <T> withModuleOptions(
        outerModule: Module,
        beanDefinition: SingleInstanceFactory<T>,
        beanOptions: (BeanDefinition<T>.() -> Unit)?
    ): KoinDefinition<T> {
        return KoinDefinition(outerModule, beanDefinition).onOptions(beanOptions)
    }

    /**
     * Ends with close(), so the last point returns to the subpath start.
     */
    @JvmStatic
    fun closeHByVToHTo(builder: PathBuilder, dx: Float, y: Float, x: Float) {
        builder.horizontalLineToRelative(dx)
        builder.verticalLineTo(y)
        builder.horizontalLineTo(x)
        builder.close()
    }

    /**
     * close() ends the current shape, and moveTo then begins a separate subpath at (x, y).
     */
    @JvmStatic
    fun vByHByCloseMoveTo(builder: PathBuilder, dy: Float, dx: Float, x: Float, y: Float) {
        builder.verticalLineToRelative(dy)
        builder.horizontalLineToRelative(dx)
        builder.close()
        builder.moveTo(x, y)
    }

    /**
     * When listenableImpl completes, the listener runs on a HandlerExecutor built from player. If
     * the future is already done, Guava dispatches it straight away on that executor.
     */
    @JvmStatic
    fun addPlayerListener(player: SimpleBasePlayer, listenableImpl: ListenableFuture<*>, listener: PlayerListener) {
        listenableImpl.addListener(listener, HandlerExecutor(player, 7))
    }

    /**
     * Retries only while ref still holds expect by identity. If another value replaces expect, the
     * loop exits without storing update, and the Unit return hides which case happened.
     */
    @JvmStatic
    fun setReferenceLoop(ref: AtomicReference<Any?>, expect: Any?, update: SingletonImageLoader.Factory) {
        do {
            if (ref.compareAndSet(expect, update)) {
                return
            }
        } while (ref.get() === expect)
    }

    /**
     * Like setReferenceLoop, but it acts on a field through the updater: it returns true once
     * update is stored and false as soon as the field holds anything other than expect.
     */
    @JvmStatic
    fun casSelectState(
        select: AtomicReferenceFieldUpdater<SelectImplementation<*>, Any?>,
        atomicImplementation: SelectImplementation<*>,
        expect: Any?,
        update: Symbol
    ): Boolean {
        do {
            if (select.compareAndSet(atomicImplementation, expect, update)) {
                return true
            }
        } while (select.get(atomicImplementation) === expect)
        return false
    }

    /**
     * Starts a subpath with a move, a relative line and a relative vertical segment; the subpath
     * stays open.
     */
    @JvmStatic
    fun startMoveLineByVBy(x: Float, y: Float, lineDx: Float, lineDy: Float, dy: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, y)
        builder.lineToRelative(lineDx, lineDy)
        builder.verticalLineToRelative(dy)
        return builder
    }

    /**
     * The final lineTo uses absolute (x, y) before the closing segment.
     */
    @JvmStatic
    fun finishHByVByLineTo(builder: PathBuilder, dx: Float, dy: Float, x: Float, y: Float): List<PathNode> {
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
        builder.lineTo(x, y)
        builder.close()
        return builder.nodes
    }

    /**
     * All three segments are relative, so the shape shifts with the current point.
     */
    @JvmStatic
    fun hByVByHBy(builder: PathBuilder, dx1: Float, dy: Float, dx2: Float) {
        builder.horizontalLineToRelative(dx1)
        builder.verticalLineToRelative(dy)
        builder.horizontalLineToRelative(dx2)
    }

    /**
     * Closes the current subpath, then opens a new one at (moveX, moveY) and draws dy from there.
     */
    @JvmStatic
    fun vToCloseMoveToVBy(builder: PathBuilder, y: Float, moveX: Float, moveY: Float, dy: Float) {
        builder.verticalLineTo(y)
        builder.close()
        builder.moveTo(moveX, moveY)
        builder.verticalLineToRelative(dy)
    }

    /**
     * Creates and returns a new builder for middle helpers to extend.
     */
    @JvmStatic
    fun startMoveVByLineBy(x: Float, y: Float, dy: Float, lineDx: Float, lineDy: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, y)
        builder.verticalLineToRelative(dy)
        builder.lineToRelative(lineDx, lineDy)
        return builder
    }

    /**
     * Mixes absolute and relative segments: horizontal to x, vertical to y1, dx, then vertical to
     * y2.
     */
    @JvmStatic
    fun finishHToVToHByVTo(builder: PathBuilder, x: Float, y1: Float, dx: Float, y2: Float): List<PathNode> {
        builder.horizontalLineTo(x)
        builder.verticalLineTo(y1)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineTo(y2)
        builder.close()
        return builder.nodes
    }

    /**
     * Draws a vertical, horizontal, vertical step, all relative to the current point.
     */
    @JvmStatic
    fun vByHByVBy(builder: PathBuilder, dy1: Float, dx: Float, dy2: Float) {
        builder.verticalLineToRelative(dy1)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy2)
    }

    /**
     * The two absolute segments fix a corner at (x, y), and the relative pair then extends from
     * it.
     */
    @JvmStatic
    fun hToVToHByVBy(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        builder.horizontalLineTo(x)
        builder.verticalLineTo(y)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
    }

    /**
     * Creates a builder whose open subpath ends dx across and dy1+dy2 down from (x, y).
     */
    @JvmStatic
    fun startMoveVByHByVBy(x: Float, y: Float, dy1: Float, dx: Float, dy2: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, y)
        builder.verticalLineToRelative(dy1)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy2)
        return builder
    }

    /**
     * Only absolute segments are used, so the result does not depend on the preceding point.
     */
    @JvmStatic
    fun vToHToVToHTo(builder: PathBuilder, y1: Float, x1: Float, y2: Float, x2: Float) {
        builder.verticalLineTo(y1)
        builder.horizontalLineTo(x1)
        builder.verticalLineTo(y2)
        builder.horizontalLineTo(x2)
    }
}
