/*
 * Resumes BookmarksPagingSource.load after a suspension: it stores the delivered value, sets the
 * top bit of label and calls load again with itself as continuation. The file-level suppression
 * lets it reach otherwise invisible members such as Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.video.businesslayer.sources.BookmarksPagingSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [BookmarksPagingSource.load].
 */
class BookmarksLoadContinuation(
    val pagingSource: BookmarksPagingSource,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var label: Int = 0
    var spilledFirst: Any? = null
    var spilledSecond: Any? = null
    var spilledInt: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR with Int.MIN_VALUE sets only the top bit and keeps the low bits, so label 1 becomes
        // -2147483647.
        this.label = this.label or Int.MIN_VALUE
        return pagingSource.load(null, this)
    }
}
