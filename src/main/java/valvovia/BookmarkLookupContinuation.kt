/*
 * Holds the suspended state of one bookmark lookup and resumes it. Each resume stores the incoming
 * result, marks the label and calls getBookmark again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity
import gpm.tnt_premier.features.video.businesslayer.providers.BookmarkProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of BookmarkProvider.getBookmark. On resume the call is re-entered with a null
 * argument; a finished lookup is returned wrapped in a [Result].
 */
class BookmarkLookupContinuation(
    val provider: BookmarkProvider,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    var savedValue: Any? = null
    var bookmark: BookmarkEntity? = null
    /**
     * invokeSuspend writes result and label before calling getBookmark again.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit leaves the lower label bits unchanged. For example, label 1 becomes
        // Int.MIN_VALUE or 1.
        this.label = this.label or Int.MIN_VALUE
        val getBookmark = provider::getBookmark as (Any?, Continuation<Any?>) -> Any?
        val lookedUp = getBookmark(null, this)
        // COROUTINE_SUSPENDED is passed up unchanged, so the caller suspends too until this
        // continuation is resumed again.
        if (lookedUp === COROUTINE_SUSPENDED) {
            return lookedUp
        }
        return Result.success(lookedUp)
    }
}
