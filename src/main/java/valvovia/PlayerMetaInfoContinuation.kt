/*
 * Resumes a suspended VideoProvider.getPlayerMetaInfo call by storing the outcome, marking label
 * and calling getPlayerMetaInfo again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.video.businesslayer.providers.VideoProvider
import gpm.tnt_premier.objects.FilmVideo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PlayerMetaInfoContinuation(
    private val provider: VideoProvider,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    /**
     * Slots that outlive each suspension; this class only declares them.
     */
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var savedFourth: Any? = null
    var savedVideo: FilmVideo? = null
    var savedFifth: Any? = null
    var savedIndex: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is set, so the lower bits keep the step already reached.
        label = label or Int.MIN_VALUE
        // Re-enters getPlayerMetaInfo with this continuation; its arguments are restored from the saved state.
        @Suppress("UNCHECKED_CAST")
        val metaInfo = (provider::getPlayerMetaInfo as (Any?, Continuation<Any?>) -> Any?)(null, this)
        // The suspension marker is passed up as it is, so the caller suspends too; any other value
        // is returned boxed in a Result.
        if (metaInfo === COROUTINE_SUSPENDED) {
            return metaInfo
        }
        return Result<Any?>(metaInfo)
    }
}
