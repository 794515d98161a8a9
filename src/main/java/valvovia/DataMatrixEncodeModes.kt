/*
 * One class implements several unrelated interfaces, and some members change behaviour with the
 * mode number given at construction. The core is encodeMode, a Data Matrix high-level encoding
 * step. Each call reads characters from an EncoderContext starting at pos, appends codewords, and
 * may set context.encodingMode to pick the next step. The helpers appendCharCodes, flushBuffer,
 * appendTriple and decodeQuad turn character values into codewords. The remaining members cover
 * byte copying, a Saver for collapsing toolbar state, card padding and radius updates, and a
 * number of fixed-result or throwing implementations.
 */
package valvovia

import android.graphics.Bitmap
import android.graphics.Rect

import androidx.cardview.widget.CardView
import androidx.collection.SparseArrayCompat
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.FocusStrategy.BoundsAdapter
import androidx.customview.widget.FocusStrategy.CollectionAdapter

import com.airbnb.lottie.value.Keyframe
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.zxing.datamatrix.encoder.HighLevelEncoder
import com.squareup.picasso.Cache

import java.util.Collections

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlin.reflect.jvm.internal.impl.types.KotlinType

import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarState

import one.premier.features.player.presentation.BaseMobilePlayerActivity
import one.premier.logging.entity.Logger

import org.junit.internal.management.RuntimeMXBean

/**
 * mode is fixed at construction and only selects branches in copyFrom, encodeMode and getType;
 * every other member behaves the same for every instance.
 */
open class DataMatrixEncodeModes(@JvmField val mode: Int) : KeyframeTrack, ByteArrayCopier, Cache, Saver<Any, Any>, SuccessContinuation<Any?, Boolean>, ReceiverValue, ErrorReporter, BoundsAdapter<Any?>, CollectionAdapter<Any?, Any?>, RuntimeMXBean {
    /**
     * Returns a new array of length bytes starting at offset, so 10 bytes with offset 2 and length
     * 3 give bytes 2, 3 and 4. An out-of-range offset or length throws from copyOfRange or
     * System.arraycopy, and a negative length fails before any copy.
     */
    override fun copyFrom(data: ByteArray, offset: Int, length: Int): ByteArray {
        when (mode) {
            5 -> return data.copyOfRange(offset, length + offset)
            6 -> return data.copyOfRange(offset, length + offset)
            else -> {
                val bitSubArray = ByteArray(length)
                System.arraycopy(data, offset, bitSubArray, 0, length)
                return bitSubArray
            }
        }
    }

    /**
     * The step is chosen by this.mode, not by context.encodingMode. Mode 0 writes ASCII codewords
     * or a latch, 1 and the default branch each consume a run of input, and 8 encodes a C40 run.
     * Every step advances context.pos and may set context.encodingMode.
     */
    fun encodeMode(context: EncoderContext) {
        when (mode) {
            0 -> {
                val msg = context.msg
                val numericCount = HighLevelEncoder.determineConsecutiveDigitCount(msg, context.pos)
                // Two or more consecutive digits are packed into one codeword: "47" gives n = 47,
                // writes 177 and consumes two characters.
                if (numericCount >= 2) {
                    val digit1 = msg[context.pos].toInt()
                    val digit2 = msg[context.pos + 1].toInt()
                    require(HighLevelEncoder.isDigit(digit1.toChar()) && HighLevelEncoder.isDigit(digit2.toChar())) { "not digits: ${digit1.toChar()}${digit2.toChar()}" }

                    val n = (digit1 - '0'.code) * 10 + (digit2 - '0'.code)
                    context.writeChar((n + 130).toChar())
                    context.pos += 2
                } else {
                    val c = context.currentChar().toInt()
                    // On a latch only the latch codeword is written and pos does not move, so the
                    // same character is encoded by the next step.
                    val newMode = HighLevelEncoder.lookAheadTest(msg, context.pos, 0)

                    // Stay in ASCII or write the latch codeword for the encodation chosen by look-ahead
                    when (newMode) {
                        0 -> {
                            // Characters beyond ASCII take two codewords, 235 and then c - 127, so
                            // code 200 writes 235 and 73. Plain characters write c + 1, so 'A'
                            // (65) writes 66.
                            if (HighLevelEncoder.isExtendedASCII(c.toChar())) {
                                context.writeChar(235.toChar())
                                context.writeChar((c - 127).toChar())
                                context.pos++
                            } else {
                                context.writeChar((c + 1).toChar())
                                context.pos++
                            }
                        }

                        1 -> {
                            context.writeChar(230.toChar())
                            context.encodingMode = 1
                        }

                        2 -> {
                            context.writeChar(239.toChar())
                            context.encodingMode = 2
                        }

                        3 -> {
                            context.writeChar(238.toChar())
                            context.encodingMode = 3
                        }

                        4 -> {
                            context.writeChar(240.toChar())
                            context.encodingMode = 4
                        }

                        5 -> {
                            context.writeChar(231.toChar())
                            context.encodingMode = 5
                        }

                        else -> throw IllegalStateException("Illegal mode: $newMode")
                    }
                }
            }

            1 -> {
                // The first slot is a placeholder for the length field; it is filled in below once
                // the run length is known.
                val buffer = StringBuilder()
                buffer.append(0.toChar())

                while (context.hasMore()) {
                    val c = context.currentChar()
                    buffer.append(c)
                    context.pos++

                    val newMode = HighLevelEncoder.lookAheadTest(context.msg, context.pos, 5)
                    if (newMode != 5) {
                        context.encodingMode = 0
                        break
                    }
                }

                // dataCount excludes the placeholder, and currentSize counts it as a single
                // codeword while the symbol size is chosen.
                val dataCount = buffer.length - 1
                val lengthFieldSize = 1
                val currentSize = context.codewords.length + dataCount + lengthFieldSize
                context.updateSymbolInfo(currentSize)
                val mustPad = (context.symbolInfo!!.dataCapacity - currentSize) > 0

                // The length is written only when more input follows or the symbol has spare
                // capacity; otherwise the placeholder 0 stays. Lengths up to 249 take one value
                // and lengths up to 1555 take two, so 300 gives 250 then 50. Longer runs throw.
                if (context.hasMore() || mustPad) {
                    if (dataCount <= 249) {
                        buffer.setCharAt(0, dataCount.toChar())
                    } else if (dataCount <= 1555) {
                        buffer.setCharAt(0, (dataCount / 250 + 249).toChar())
                        buffer.insert(1, (dataCount % 250).toChar())
                    } else {
                        throw IllegalStateException("Message length not in valid ranges: $dataCount")
                    }
                }
                for (i in 0 until buffer.length) {
                    val c = buffer[i].toInt()
                    // Each value is shifted by an amount derived from the codeword count plus one.
                    // With 4 codewords already written the shift is (149 * 5) % 255 + 1 = 236, so
                    // 10 becomes 246 and 30 becomes 266 - 256 = 10. The count is read again for
                    // every value.
                    var newVal = c + (((149 * (context.codewords.length + 1)) % 255) + 1)
                    if (newVal > 255) {
                        newVal -= 256
                    }
                    context.writeChar(newVal.toChar())
                }
            }

            8 -> {
                val buffer = StringBuilder()

                while (context.hasMore()) {
                    val c = context.currentChar()
                    context.pos++

                    var langaugeChange = appendCharCodes(buffer, c)

                    // Every three values become two codewords, so 7 buffered values count as 4
                    // codewords; leftover values are not counted here.
                    val available = (buffer.length / 3) shl 1
                    val currentSize = available + context.codewords.length
                    context.updateSymbolInfo(currentSize)
                    val unwritten = context.symbolInfo!!.dataCapacity - currentSize

                    if (!context.hasMore()) {
                        // Avoid having a single C40 value in the last triplet
                        val removed = StringBuilder()
                        // When two values are left over and the symbol does not have exactly two
                        // free codewords, the last langaugeChange values are deleted. pos is then
                        // stepped back so that character is read again later, and symbolInfo is
                        // cleared so the next size check recomputes it.
                        if ((buffer.length % 3) == 2) {
                            if (unwritten != 2) {
                                val countRemove = buffer.length
                                buffer.delete(countRemove - langaugeChange, countRemove)
                                context.pos--
                                langaugeChange = appendCharCodes(removed, context.currentChar())
                                context.symbolInfo = null
                            }
                        }

                        // Avoid having a single C40 value in the last triplet with non free symbol data codewords not yet written
                        while ((buffer.length % 3) == 1 && (langaugeChange > 3 || unwritten != 1)) {
                            val countRemove = buffer.length
                            buffer.delete(countRemove - langaugeChange, countRemove)
                            context.pos--
                            langaugeChange = appendCharCodes(removed, context.currentChar())
                            context.symbolInfo = null
                        }

                        break
                    }

                    // At each triplet boundary the run ends if look-ahead, called with
                    // getChunkLength() (1), returns anything other than that same value.
                    if (((buffer.length % 3) == 0) && (HighLevelEncoder.lookAheadTest(context.msg, context.pos, getChunkLength()) != getChunkLength())) {
                        context.encodingMode = 0
                        break
                    }
                }

                // flushBuffer runs whether the loop ended because input ran out or because the
                // mode changed.
                flushBuffer(context, buffer)
            }

            else -> {
                val msg = context.msg
                val codewords = context.codewords

                val buffer = StringBuilder()

                while (context.hasMore()) {
                    var c = context.currentChar().toInt()

                    // Values 32..63 are kept and values 64..94 lose 64, so each buffered value
                    // fits in 6 bits: '5' (53) stays 53 and '@' (64) becomes 0. Any other
                    // character goes to illegalCharacter.
                    if (c in 32..63) {
                        buffer.append(c.toChar())

                    } else if (c in 64..94) {
                        c -= 64
                        buffer.append(c.toChar())

                    } else {
                        HighLevelEncoder.illegalCharacter(c.toChar())
                    }

                    context.pos++

                    if (buffer.length < 4) {
                        continue
                    }

                    // Each full group of four values becomes three codewords written straight into
                    // codewords, and look-ahead is checked only at these group boundaries.
                    codewords.append(decodeQuad(buffer))
                    buffer.delete(0, 4)
                    val newMode = HighLevelEncoder.lookAheadTest(msg, context.pos, 4)

                    if (newMode != 4) {
                        context.encodingMode = 0
                        break
                    }
                }

                // After this append the buffer holds 1 to 4 values, and the last one is 31.
                buffer.append(31.toChar())

                try {
                    val count = buffer.length
                    if (count == 0) return

                    // When only the 31 is buffered, the step may end without writing it. It
                    // returns early if the symbol, possibly grown by one codeword, fits all
                    // remaining input and has at most two free codewords.
                    if (count == 1) {
                        context.updateSymbolInfo(codewords.length)
                        var available = context.symbolInfo!!.dataCapacity - codewords.length
                        val remaining = msg.length - context.skipAtEnd - context.pos
                        if (remaining > available) {
                            context.updateSymbolInfo(codewords.length + 1)
                            available = context.symbolInfo!!.dataCapacity - codewords.length
                        }
                        if (remaining <= available && available <= 2) {
                            return
                        }
                    }

                    if (count > 4) {
                        throw IllegalStateException("Count must not exceed 4")
                    }

                    // restChars counts the data values before the 31; decodeQuad packs them
                    // together with the 31, so two data values and the 31 give three codewords.
                    val restChars = count - 1
                    val encoded = decodeQuad(buffer)
                    val endOfSymbolReached = !context.hasMore()
                    var restInC40 = endOfSymbolReached && restChars <= 2

                    // If input is finished and at most two data values remain, they are dropped
                    // and pos moves back by restChars. This is skipped when the symbol sized for
                    // them still has three or more free codewords; in that case the packed group
                    // is written.
                    if (restChars <= 2) {
                        context.updateSymbolInfo(codewords.length + restChars)
                        val availableSymbolCharacters: Int = context.symbolInfo!!.dataCapacity - codewords.length
                        if (availableSymbolCharacters >= 3) {
                            restInC40 = false
                            context.updateSymbolInfo(codewords.length + encoded.length)
                        }
                    }

                    if (restInC40) {
                        context.symbolInfo = null
                        context.pos -= restChars
                    } else {
                        codewords.append(encoded)
                    }
                } finally {
                    // Runs on every exit, including the early returns and the thrown exception.
                    context.encodingMode = 0
                }
            }
        }
    }

    /**
     * Returns 1 for every instance; mode 8 uses it both as the look-ahead argument and as the
     * result that keeps the run going.
     */
    fun getChunkLength(): Int {
        return 1
    }

    /**
     * Writes buffered values as codeword pairs and decides whether to add the closing 254. The
     * choice depends on the leftover count (length mod 3) and on how many data codewords the
     * symbol still has free. Every branch that does not throw ends with encodingMode set to 0.
     */
    fun flushBuffer(context: EncoderContext, buffer: StringBuilder) {
        val available = (buffer.length / 3) shl 1
        val unwritten = buffer.length % 3
        val currentSize = available + context.codewords.length
        context.updateSymbolInfo(currentSize)
        val numRemainingDataCW = context.symbolInfo!!.dataCapacity - currentSize

        when {
            (unwritten == 2) -> {
                // Pad the last two values to a full triplet.
                buffer.append(0.toChar()) // Shift 1 pad

                while (buffer.length >= 3) {
                    // Write out triplets
                    appendTriple(context, buffer)
                }
                if (context.hasMore()) {
                    context.writeChar(254.toChar())
                }
            }

            ((numRemainingDataCW == 1) && (unwritten == 1)) -> {
                while (buffer.length >= 3) {
                    appendTriple(context, buffer)
                }
                if (context.hasMore()) {
                    context.writeChar(254.toChar())
                }
                // Step back so the last input character is encoded again in the next encodation
                context.pos -= 1
            }

            (unwritten == 0) -> {
                // No unwritten symbol data character left.
                while (buffer.length >= 3) {
                    // Write out triplets left over
                    appendTriple(context, buffer)
                }
                if ((numRemainingDataCW > 0) || context.hasMore()) {
                    // Add a Unlatch character if not all data symbol characters are filled or more codewords will follow.
                    // Otherwise, no Unlatch is required, when the last input data character encoded in C40
                    // implicitly fills the last codeword of the symbol character block.
                    context.writeChar(254.toChar())
                }
            }

            else -> {
                // No idea what to do with this, error out
                throw IllegalStateException("Unexpected case. Please report!")
            }
        }
        context.encodingMode = 0
    }

    /**
     * Appends the values for c and returns how many it added, which callers use to undo a
     * character. A space gives 3, digits give 4..13 ('0' is 48 - 44) and capitals give 14..39 ('A'
     * is 65 - 51). Other characters get a set prefix and an offset, so '!' gives 1, 0 and 'a'
     * gives 2, 1.
     */
    fun appendCharCodes(text: StringBuilder, c: Char): Int {
        when {
            (c == ' ') -> {
                text.append(3.toChar())
                return 1
            }
            (c in '0'..'9') -> {
                text.append((c.code - 44).toChar())
                return 1
            }
            (c in 'A'..'Z') -> {
                text.append((c.code - 51).toChar())
                return 1
            }
            (c < ' ') -> {
                text.append(0.toChar()) // Shift 1 Set
                text.append(c)
                return 2
            }
            (c <= '/') -> {
                text.append(1.toChar()) // Shift 2 Set
                text.append((c.code - 33).toChar())
                return 2
            }
            (c <= '@') -> {
                text.append(1.toChar()) // Shift 2 Set
                text.append((c.code - 43).toChar())
                return 2
            }
            (c <= '_') -> {
                text.append(1.toChar()) // Shift 2 Set
                text.append((c.code - 69).toChar())
                return 2
            }
            (c <= 127.toChar()) -> {
                text.append(2.toChar()) // Shift 3 Set
                text.append((c.code - 96).toChar())
                return 2
            }
            else -> {
                text.append(1.toChar()) // Shift 2 Set
                text.append(30.toChar()) // Upper Shift
                return 2 + appendCharCodes(text, (c.code - 128).toChar())
            }
        }
    }

    /**
     * The keyframe-track members describe an empty track spanning 0 to 1, and getCurrentKeyframe
     * and isCachedValueEnabled throw on every call.
     */
    override fun getCurrentKeyframe(): Keyframe<*> {
        throw IllegalStateException("not implemented")
    }

    override fun getStartDelayProgress(): Float {
        return 0.0f
    }

    override fun isCachedValueEnabled(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun isValueChanged(progress: Float): Boolean {
        return false
    }

    override fun getEndProgress(): Float {
        return 1.0f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * Collections.emptyList is immutable, so adding to the returned list throws.
     */
    override fun getInputArguments(): MutableList<String> = Collections.emptyList()

    /**
     * Every mode throws, including 14 and 15.
     */
    override fun getType(): KotlinType = when (mode) {
        14->
            throw IllegalStateException("This method should not be called")

        15->
            throw IllegalStateException("This method should not be called")

        else->
            throw IllegalStateException("This method should not be called")
    }

    /**
     * The Cache members store nothing: get always returns null, and size and maxSize are 0, so
     * every lookup misses.
     */
    override fun get(key: String?): Bitmap? {
        return null
    }

    override fun set(key: String?, bitmap: Bitmap?) {
        return
    }

    override fun size(): Int {
        return 0
    }

    override fun maxSize(): Int {
        return 0
    }

    override fun clear() {
        return
    }

    override fun clearKeyUri(keyPrefix: String?) {
        return
    }

    /**
     * Reads the list written by save, with the toolbar height at index 0 and offsetY at index 1; a
     * list of another shape or element type throws.
     */
    override fun restore(restored: Any): Any? {
        val list = restored as List<*>
        return CollapsingToolbarScaffoldState(
            CollapsingToolbarState(
                list[0] as Int
            ), list[1] as Int
        )
    }

    override fun SaverScope.save(
        value: Any,
    ): Any? {
        // Keep this order in step with restore.
        val state = value as CollapsingToolbarScaffoldState
        return listOf(state.toolbarState.height, state.offsetY)
    }

    /**
     * Ignores result and always returns a task already completed with true.
     */
    override fun then(result: Any?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    /**
     * Only checks its arguments for null: a null descriptor reports index 0 and a null list
     * reports index 1.
     */
    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor?, unresolvedSuperClasses: MutableList<String>?) {
        if (descriptor == null) {
            throwNotNullViolation(0)
        }
        if (unresolvedSuperClasses == null) {
            throwNotNullViolation(1)
        }
    }

    /**
     * A null descriptor reports index 2; otherwise nothing happens.
     */
    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor?) {
        if (descriptor == null) {
            throwNotNullViolation(2)
        }
    }

    /**
     * node must be an AccessibilityNodeInfoCompat; its bounds in the parent are written into
     * outBounds.
     */
    override fun obtainBounds(node: Any?, outBounds: Rect?) {
        (node as AccessibilityNodeInfoCompat).getBoundsInParent(outBounds)
    }

    /**
     * Both collection adapters expect a SparseArrayCompat. get reads by position through valueAt,
     * not by key, and the element must be an AccessibilityNodeInfoCompat.
     */
    override fun size(collection: Any?): Int {
        return (collection as SparseArrayCompat<*>).size()
    }

    override fun get(collection: Any?, index: Int): Any? {
        return (collection as SparseArrayCompat<*>).valueAt(index) as AccessibilityNodeInfoCompat
    }

    /**
     * Without compat padding all four paddings are 0. Otherwise the helper paddings from
     * shadowSize, the drawable's radius (held in elevation) and preventCornerOverlap are rounded
     * up, so 2.1 becomes 3. Horizontal padding goes to left and right, vertical to top and bottom.
     */
    fun updatePadding(result: RefinedTypeResult) {
        val cardView = result.cardView as CardView
        if (!(result.cardView as CardView).useCompatPadding) {
            result.result(0, 0, 0, 0)
            return
        }
        val d = result.drawable as RoundRectDrawable
        val elevation = d.radius
        val shadowSize = d.shadowSize
        val preventCornerOverlap = cardView.preventCornerOverlap
        val hPadding = Math.ceil(
            RoundRectHelper.calculateHorizontalPadding(
                shadowSize, elevation, preventCornerOverlap
            ).toDouble()
        ).toInt()
        val vPadding = Math.ceil(
            RoundRectHelper.calculateVerticalPadding(shadowSize, elevation, preventCornerOverlap)
                .toDouble()
        ).toInt()
        result.result(hPadding, vPadding, hPadding, vPadding)
    }

    /**
     * The drawable is changed only when the radius or either flag differs from what it holds, and
     * then its bounds are recomputed and it redraws; padding is recomputed on every call.
     */
    fun setCardRadius(radius: Float, result: RefinedTypeResult) {
        val cardView = result.cardView as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        val d = result.drawable as RoundRectDrawable
        if (radius != d.radius || d.useCompatPadding != useCompatPadding || d.preventCornerOverlap != preventCornerOverlap) {
            d.radius = radius
            d.useCompatPadding = useCompatPadding
            d.preventCornerOverlap = preventCornerOverlap
            d.updateBounds(null)
            d.invalidateSelf()
        }
        this.updatePadding(result)
    }

    companion object {
        @JvmStatic
        fun throwNotNullViolation(i: Int) {
            val args = arrayOfNulls<String>(3)
            when (i) {
                1 -> args[0] = "unresolvedSuperClasses"
                else -> args[0] = "descriptor"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter\$1"
            when (i) {
                2 -> args[2] = "reportCannotInferVisibility"
                else -> args[2] = "reportIncompleteHierarchy"
            }
            throw IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args))
        }

        /**
         * Read from BaseMobilePlayerActivity.loggerLazy and cast to Logger on every access.
         */
        @JvmStatic
        val logger: Logger
            get() = BaseMobilePlayerActivity.loggerLazy.value as Logger

        // Packs up to four 6-bit values into up to three codewords
        @JvmStatic
        fun decodeQuad(str: StringBuilder): String {
            val count = str.length
            if (count == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }

            val c1 = str[0].toInt()
            val c2 = if (count >= 2) str[1].toInt() else 0
            val c3 = if (count >= 3) str[2].toInt() else 0
            val c4 = if (count >= 4) str[3].toInt() else 0

            // The values fill 6-bit fields of a 24-bit number, which is cut into three bytes; only
            // count bytes are returned, capped at three. Values 1, 2, 3, 4 give 270532, which is
            // the bytes 4, 32, 196.
            val v = (c1 shl 18) + (c2 shl 12) + (c3 shl 6) + c4
            val v1 = ((v shr 16) and 255).toChar()
            val v2 = ((v shr 8) and 255).toChar()
            val v3 = (v and 255).toChar()

            val ret = StringBuilder(3)
            ret.append(v1)
            if (count >= 2) ret.append(v2)
            if (count >= 3) ret.append(v3)
            return ret.toString()
        }

        @JvmStatic
        fun appendTriple(context: EncoderContext, buffer: StringBuilder) {
            val c1 = buffer[0].toInt()
            val c2 = buffer[1].toInt()
            val c3 = buffer[2].toInt()

            val v = ((1600 * c1) + (40 * c2) + c3 + 1)
            val v1 = (v / 256).toChar()
            val v2 = (v % 256).toChar()

            val triple =String(charArrayOf(v1, v2))
            context.codewords.append(triple)
            buffer.delete(0, 3)
        }
    }
}
