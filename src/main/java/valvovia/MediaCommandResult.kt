/*
 * Holds one optional string and a kind, and answers several callback interfaces with them: emoji
 * matching, Guava splitting, a key built from a SegmentId, and a future callback that logs a
 * failed custom media command. The constructors only set the kind and the value. The Boolean of
 * the three-argument constructor is ignored.
 */
package valvovia

import android.text.TextUtils
import androidx.emoji2.text.TypefaceEmojiRasterizer
import androidx.media3.common.util.Log
import androidx.media3.session.SessionResult
import com.google.common.base.Splitter
import com.google.common.util.concurrent.FutureCallback
import com.dorsaren.core.SegmentId
import com.dorsaren.core.metrics.milestones.TimeMilestone

class MediaCommandResult private constructor(
    private val kind: Int,
    private var value: String?,
) : EmojiMatchCallback, TimeMilestone, FutureCallback<Any?>, FutureResultHandler {

    /**
     * The no-argument form uses kind 2 with no value.
     */
    constructor() : this(2, null)

    constructor(
        data: String,
        kind: Int,
    ) : this(kind, data)

    constructor(
        data: String?,
        kind: Int,
        bool: Boolean,
    ) : this(kind, data)

    override fun accept(
        text: CharSequence,
        start: Int,
        end: Int,
        rasterizer: TypefaceEmojiRasterizer,
    ): Boolean {
        // A text range equal to the value is marked as excluded on the rasterizer and returns
        // false; any other range returns true.
        if (TextUtils.equals(text.subSequence(start, end), value)) {
            rasterizer.setExclusion(true)
            return false
        }
        return true
    }

    override fun split(
        splitter: Splitter,
        sequence: CharSequence,
    ): Iterator<*> {
        return SplitterIterator(this, splitter, sequence, 1)
    }

    override fun getKey(): String {
        return "SegmentBuffer.Read." + SegmentId(value!!).toString()
    }

    override fun getResult(): Any {
        return this
    }

    override fun onFailure(t: Throwable) {
        Log
            .w(
                "MediaNtfMng",
                "custom command " + value + " produced an error: " +
                        t
                            .message,
                t,
            )
    }

    override fun onSuccess(result: Any?) {
        result as SessionResult
    }

    override fun toString(): String {
        // Only kinds 0 and 6 print the value, or "null" when it is absent; every other kind uses
        // the default toString.
        when (kind) {
            0 -> return value.toString()
            6 -> return value.toString()
            else -> return super.toString()
        }
    }
}
