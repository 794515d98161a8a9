/*
 * Resumes a paused getDownloadableContents call on a repository. invokeSuspend stores the incoming
 * Result as it is, flags label and calls the function again with itself as the continuation. A
 * suspended call passes COROUTINE_SUSPENDED straight back, while a direct return is wrapped in
 * Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.downloads.impl.data.network.DownloadsApiRepository
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DownloadableContentsContinuation(
    val repository: DownloadsApiRepository,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var key: String? = null
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits, so a label of 2 becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its own state machine
        @Suppress("UNCHECKED_CAST")
        val getDownloadableContents =
            DownloadsApiRepository::getDownloadableContents as (DownloadsApiRepository, Any?, Continuation<Any?>) -> Any?
        val downloadableContents: Any? = getDownloadableContents(repository, null, this)
        if (downloadableContents === COROUTINE_SUSPENDED) {
            return downloadableContents
        }
        return Result.success(downloadableContents)
    }
}
