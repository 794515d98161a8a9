/*
 * Groups fixed call sequences so a caller can replace several statements with one. Most helpers
 * append a set order of absolute and relative line, move and close commands to a Compose
 * PathBuilder. Some create a new builder that starts with moveTo. A few handle strings, hashes,
 * lists and a kotlinx-io segment. The object has no fields, and each path helper changes only the
 * builder it is given or returns. Calling several of them in turn on one builder therefore extends
 * the same path in call order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package valvovia

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.flow.noImpl
import kotlinx.io.Buffer
import kotlinx.io.Segment

// Shared call sequences, mostly steps for building vector paths.
object PathHelpers {

    /**
     * Example from (0,0) with f=10 and f1=5: the pen goes to (0,10), then (5,10). Close returns to
     * the subpath's start, and moveTo(f2, f3) opens the next subpath, where later commands begin.
     */
    fun vToHToCloseMoveTo(builder: PathBuilder, f: Float, f1: Float, f2: Float, f3: Float) {
        builder.verticalLineTo(f)
        builder.horizontalLineTo(f1)
        builder.close()
        builder.moveTo(f2, f3)
    }

    /**
     * f and f1 are absolute, while f2 and f3 are offsets from where the previous step left the
     * pen. From (0,0) with 10, 5, 2, 3 the points are (0,10), (5,10), (5,12), (8,12).
     */
    fun vToHToVRelHRel(builder: PathBuilder, f: Float, f1: Float, f2: Float, f3: Float) {
        builder.verticalLineTo(f)
        builder.horizontalLineTo(f1)
        builder.verticalLineToRelative(f2)
        builder.horizontalLineToRelative(f3)
    }

    /**
     * Offsets come first, then absolutes. From (1,1) with 2, 3, 10, 0 the points are (1,3), (4,3),
     * (4,10), (0,10).
     */
    fun vRelHRelVToHTo(builder: PathBuilder, f: Float, f1: Float, f2: Float, f3: Float) {
        builder.verticalLineToRelative(f)
        builder.horizontalLineToRelative(f1)
        builder.verticalLineTo(f2)
        builder.horizontalLineTo(f3)
    }

    // 1 and 4 give false, 2 and 3 give true; any other value is rejected.
    fun isTwoOrThree(i: Int): Boolean {
        if (i != 1) {
            if (i != 2 && i != 3) {
                if (i != 4) {
                    throw NullPointerException()
                }
                return false
            }
            return true
        }
        return false
    }

    /**
     * Float.hashCode is the float's bit pattern, so f=0f gives 0, and with i=3 and i1=31 the
     * result is 93. Both the sum and the product wrap silently on Int overflow.
     */
    fun hashCombine(f: Float, i: Int, i1: Int): Int {
        return (f.hashCode() + i) * i1
    }

    /**
     * The limit grows by i1 separately from writeBackData, so the caller must pass the number of
     * bytes actually written. The returned size is read as is, since this method does not change
     * it.
     */
    fun writeBackAndGrow(segment: Segment, bs: ByteArray, i: Int, i1: Int, buffer: Buffer): Long {
        segment.writeBackData(bs, i)
        segment.limit = segment.limit + i1
        return buffer.sizeMut
    }

    /**
     * A fresh builder means the moveTo is the first node and fixes where the path starts. The
     * builder is returned open for more commands.
     */
    fun newPathMoveVToHTo(f: Float, f1: Float, f2: Float, f3: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(f, f1)
        builder.verticalLineTo(f2)
        builder.horizontalLineTo(f3)
        return builder
    }

    fun newPathMoveHToVToHTo(f: Float, f1: Float, f2: Float, f3: Float, f4: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(f, f1)
        builder.horizontalLineTo(f2)
        builder.verticalLineTo(f3)
        builder.horizontalLineTo(f4)
        return builder
    }

    /**
     * Each check throws, naming s or s1, if its value is null. Only sequence1 reaches the builder,
     * and a null sequence1 is written as the text "null".
     */
    fun checkedBuilder(
        sequence: CharSequence?,
        s: String,
        function: Function2<*, *, *>?,
        s1: String,
        sequence1: CharSequence?,
    ): StringBuilder {
        Intrinsics.checkNotNullParameter(sequence, s)
        Intrinsics.checkNotNullParameter(function, s1)
        return StringBuilder().append(sequence1)
    }

    /**
     * Any list already stored under key is replaced and dropped from the map. The caller fills the
     * returned list, which is the same instance the map now holds.
     */
    fun putNewList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        map.put(key, list)
        return list
    }

    /**
     * nodes holds every command the builder has recorded so far, not just these three, so the
     * result is the whole path.
     */
    fun vRelHToCloseNodes(builder: PathBuilder, f: Float, f1: Float): List<PathNode> {
        builder.verticalLineToRelative(f)
        builder.horizontalLineTo(f1)
        builder.close()
        return builder.nodes
    }

    fun lineToVRelCloseNodes(builder: PathBuilder, f: Float, f1: Float, f2: Float): List<PathNode> {
        builder.lineTo(f, f1)
        builder.verticalLineToRelative(f2)
        builder.close()
        return builder.nodes
    }

    fun noImplException(): KotlinNothingValueException {
        noImpl()
        return KotlinNothingValueException()
    }

    /**
     * The sum wraps on overflow. For example, Int.MAX_VALUE plus 1 hands Int.MIN_VALUE to
     * function.
     */
    fun emitSumResult(i: Int, i1: Int, function: (Int) -> Any?) {
        function.invoke(i + i1)
    }

    fun closeMoveToVTo(builder: PathBuilder, f: Float, f1: Float, f2: Float) {
        builder.close()
        builder.moveTo(f, f1)
        builder.verticalLineTo(f2)
    }

    fun hRelVToCloseMoveTo(builder: PathBuilder, f: Float, f1: Float, f2: Float, f3: Float) {
        builder.horizontalLineToRelative(f)
        builder.verticalLineTo(f1)
        builder.close()
        builder.moveTo(f2, f3)
    }

    /**
     * Writes s, s1, the flag, then s2. For example, "x(", "on=", true, ")" gives "x(on=true)", and
     * a null flag or string is written as "null".
     */
    fun appendFlag(b: Boolean?, s: String?, s1: String?, s2: String?, builder: StringBuilder) {
        builder.append(s)
        builder.append(s1)
        builder.append(b)
        builder.append(s2)
    }

    /**
     * The two offsets are measured from (f, f1), so (0,0) with 4 and 6 ends at (4,6).
     */
    fun newPathMoveHRelVRel(f: Float, f1: Float, f2: Float, f3: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(f, f1)
        builder.horizontalLineToRelative(f2)
        builder.verticalLineToRelative(f3)
        return builder
    }

    fun vToLineToClose(builder: PathBuilder, f: Float, f1: Float, f2: Float) {
        builder.verticalLineTo(f)
        builder.lineTo(f1, f2)
        builder.close()
    }

    /**
     * Ends with close, so a further command on this builder needs its own moveTo or it continues
     * from the closed subpath's start.
     */
    fun hToVRelHRelVToClose(builder: PathBuilder, f: Float, f1: Float, f2: Float, f3: Float) {
        builder.horizontalLineTo(f)
        builder.verticalLineToRelative(f1)
        builder.horizontalLineToRelative(f2)
        builder.verticalLineTo(f3)
        builder.close()
    }

    fun hRelVRelLineTo(builder: PathBuilder, f: Float, f1: Float, f2: Float, f3: Float) {
        builder.horizontalLineToRelative(f)
        builder.verticalLineToRelative(f1)
        builder.lineTo(f2, f3)
    }

    fun vRelCloseMoveToHRel(builder: PathBuilder, f: Float, f1: Float, f2: Float, f3: Float) {
        builder.verticalLineToRelative(f)
        builder.close()
        builder.moveTo(f1, f2)
        builder.horizontalLineToRelative(f3)
    }

    fun vRelLineToVRelClose(builder: PathBuilder, f: Float, f1: Float, f2: Float, f3: Float) {
        builder.verticalLineToRelative(f)
        builder.lineTo(f1, f2)
        builder.verticalLineToRelative(f3)
        builder.close()
    }

    fun lineToVRelClose(builder: PathBuilder, f: Float, f1: Float, f2: Float) {
        builder.lineTo(f, f1)
        builder.verticalLineToRelative(f2)
        builder.close()
    }

    fun hRelVRelHRelVToClose(builder: PathBuilder, f: Float, f1: Float, f2: Float, f3: Float) {
        builder.horizontalLineToRelative(f)
        builder.verticalLineToRelative(f1)
        builder.horizontalLineToRelative(f2)
        builder.verticalLineTo(f3)
        builder.close()
    }

    fun hToVToCloseMoveTo(builder: PathBuilder, f: Float, f1: Float, f2: Float, f3: Float) {
        builder.horizontalLineTo(f)
        builder.verticalLineTo(f1)
        builder.close()
        builder.moveTo(f2, f3)
    }

    fun hToLineToHTo(builder: PathBuilder, f: Float, f1: Float, f2: Float, f3: Float) {
        builder.horizontalLineTo(f)
        builder.lineTo(f1, f2)
        builder.horizontalLineTo(f3)
    }

    fun hRelVToLineRel(builder: PathBuilder, f: Float, f1: Float, f2: Float, f3: Float) {
        builder.horizontalLineToRelative(f)
        builder.verticalLineTo(f1)
        builder.lineToRelative(f2, f3)
    }

    fun moveToVRelHRel(builder: PathBuilder, f: Float, f1: Float, f2: Float, f3: Float) {
        builder.moveTo(f, f1)
        builder.verticalLineToRelative(f2)
        builder.horizontalLineToRelative(f3)
    }
}
