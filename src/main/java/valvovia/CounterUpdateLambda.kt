/*
 * A two-argument suspend lambda that reports playback progress for a VASTVideoView. When run, it
 * posts a TimeUpdate event with currentTime truncated to an Int, then passes currentTime and
 * duration to updateCounter. Each call is skipped when its nullable receiver chain is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

import ru.valvoro.ctc_android_adsdk.view.VASTVideoView

import tv.valvoro.ads.listeners.AdOverlayTrackingEvent

internal class CounterUpdateLambda(
    val videoView: VASTVideoView,
    val currentTime: Double,
    val duration: Double,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return CounterUpdateLambda(videoView, currentTime, duration, completion as Continuation<Any?>)
    }

    /**
     * Builds a fresh copy bound to completion and runs its body at once with a success result.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as CounterUpdateLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure passed in is rethrown before any view update happens.
        result.getOrThrow()
        videoView.g?.adOverlayTrackingEvent?.post(
            AdOverlayTrackingEvent.TimeUpdate(currentTime.toInt())
        )
        videoView.f?.updateCounter(
            currentTime,
            duration
        )
        return Unit
    }
}
