/*
 * Continuation for a suspending track-selection call on PremierDownloadTrackSelector. When it is
 * resumed, invokeSuspend stores the incoming result, marks label and calls the selector's
 * showTrackSelectionDialog accessor again, passing itself as the continuation. label and the saved
 * fields hold per-call state across suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.downloads.domain.entity.errors.StartDownloadException
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadTrackSelector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Resumes the track selection dialog of [selector] after a suspension. */
class TrackSelectionContinuation(
    @JvmField val selector: PremierDownloadTrackSelector,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField var sixthSaved: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var firstSaved: Any? = null
    @JvmField var secondSaved: Any? = null
    @JvmField var thirdSaved: Any? = null
    @JvmField var fourthSaved: Any? = null
    @JvmField var fifthSaved: Any? = null

    @Throws(StartDownloadException.TracksSelectionCancelledException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label before re-entry and leaves its lower bits unchanged.
        label = label or Int.MIN_VALUE
        return PremierDownloadTrackSelector.`_access$showTrackSelectionDialog`(selector, null, null, null, 0L, this)
    }
}
