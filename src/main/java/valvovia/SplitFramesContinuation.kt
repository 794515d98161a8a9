/*
 * Holds the suspended state of FramesSplitter.split on splitter. The fields keep its source,
 * callback, byte arrays and header Buffer across suspension points. Each resume stores the
 * outcome, marks the label, and calls split again with null arguments and this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.dorsaren.core.server.FramesSplitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okio.Buffer
import okio.BufferedSource

class SplitFramesContinuation(
    @JvmField val splitter: FramesSplitter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField var _source: BufferedSource? = null
    @JvmField var _callback: Function2<*, *, *>? = null
    @JvmField var _headerBuffer: ByteArray? = null
    @JvmField var _bodyBuffer: ByteArray? = null
    @JvmField var _headerBytes: Buffer? = null
    @JvmField var _headerCopy: ByteArray? = null
    @JvmField var _bodyCopy: ByteArray? = null
    @JvmField var _outcome: Any? = null
    /**
     * The low bits hold the resume point; adding Int.MIN_VALUE with or turns 2 into 0x80000002.
     */
    @JvmField var _label: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        _outcome = outcome.value
        val label = _label
        // The sign bit tells split() that it is being resumed.
        _label = label or Int.MIN_VALUE
        return splitter.split(null, null, null, this)
    }
}
