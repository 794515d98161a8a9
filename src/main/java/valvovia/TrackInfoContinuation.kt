/*
 * Resumes a suspended UmaProvider.getTrackInfo call. invokeSuspend stores the resumed value, sets
 * the sign bit on label, and calls getTrackInfo again through a function reference, with this as
 * the continuation. The suspension marker is passed straight back; any other value is returned
 * wrapped in Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

import one.premier.features.player.provider.UmaProvider

/**
 * Continuation of the suspending [UmaProvider.getTrackInfo] call.
 */
class TrackInfoContinuation(
    val provider: UmaProvider,
    uCont: Continuation<Any?>?,
) : ContinuationImpl(uCont) {

    var label: Int = 0

    var spilledA: Any? = null
    var spilledB: Any? = null
    var spilledC: Any? = null

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the resumed function that it is being re-entered.
        this.label = label or Int.MIN_VALUE
        val trackInfo = (UmaProvider::getTrackInfo as Function3<UmaProvider, Any?, Continuation<Any?>, Any?>).invoke(provider, null, this)
        if (trackInfo == COROUTINE_SUSPENDED) return trackInfo
        return Result.success(trackInfo)
    }
}
