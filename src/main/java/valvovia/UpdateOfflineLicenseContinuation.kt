/*
 * Continuation for a suspended updateOfflineLicense call on manager, with mutable fields that
 * store the call's helpers, DRM configuration, content and values of any type. Resuming it stores
 * the result, sets the top bit of resumeLabel and invokes updateOfflineLicense again, passing null
 * for the three leading arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package valvovia

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.offline.DownloadHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.renritec.player.offline.core.PlayerDownloadContent
import ru.renritec.player.offline.core.PlayerDownloadException
import ru.renritec.player.offline.impls.manager.PlayerDownloadManagerImpl

class UpdateOfflineLicenseContinuation(
    val manager: PlayerDownloadManagerImpl,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var downloadHelper: DownloadHelper? = null
    var altDownloadHelper: DownloadHelper? = null
    var result: Result<Any?> = Result.success(null)
    var resumeLabel = 0
    var site: Any? = null
    var assetKeySetId: Any? = null
    var licenseDurationRemainingSec: Any? = null
    var keyArg: MediaItem.DrmConfiguration? = null
    var engine: PlayerDownloadContent? = null

    /**
     * Declares these DRM exception types for Java callers, because invokeSuspend passes on
     * whatever the re-entered call throws without catching it.
     */
    @Throws(
        PlayerDownloadException.DrmLicenseFromServerUnsupportedException::class,
        PlayerDownloadException.DrmSessionException::class,
        PlayerDownloadException.DrmUnknownException::class
    )
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR sets only the sign bit and keeps the lower bits of resumeLabel unchanged.
        this.resumeLabel = resumeLabel or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation as its state.
        @Suppress("UNCHECKED_CAST")
        val update = manager::updateOfflineLicense as (Any?, Any?, Any?, Continuation<Any?>) -> Any?
        return update(null, null, null, this)
    }
}
