/*
 * Runs as a two-argument suspend lambda that takes an AdOverlayTrackingEvent and calls the
 * matching method on the object in sdk.e. invoke builds a fresh copy through create, carrying the
 * same sdk and the event. It then runs invokeSuspend on that copy, which dispatches by event
 * subtype and returns Unit without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import tv.valvoro.ads.VtvAdSdk
import tv.valvoro.ads.listeners.AdOverlayTrackingEvent

class AdOverlayEventLambda(
    @JvmField val sdk: VtvAdSdk,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var event: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each value gets a new instance, so the receiver's own event field is left unchanged.
        val lambda = AdOverlayEventLambda(this.sdk, completion as Continuation<Any?>)
        lambda.event = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(eventValue: Any?, completionValue: Any?): Any? {
        // The casts throw ClassCastException if the first argument is not an
        // AdOverlayTrackingEvent or the second is not a Continuation.
        return (create(eventValue as AdOverlayTrackingEvent, completionValue as Continuation<*>) as AdOverlayEventLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        // A failed result is rethrown here, before any event is dispatched.
        result.throwOnFailure()
        val event = this.event as AdOverlayTrackingEvent
        val sdk = this.sdk

        when (event) {
            is AdOverlayTrackingEvent.Buffering -> {
                // sdk.e is read again in every branch; when it is null the event is dropped
                // without a call.
                val listener = sdk.e
                if (listener != null) {
                    listener.onBuffering(event.isBuffered)
                }
            }
            is AdOverlayTrackingEvent.Expanded -> {
                val listener = sdk.e
                if (listener != null) {
                    listener.onExpanded()
                }
            }
            is AdOverlayTrackingEvent.Play -> {
                val listener = sdk.e
                if (listener != null) {
                    listener.onPlay()
                }
            }
            is AdOverlayTrackingEvent.SizeChanged -> {
                val listener = sdk.e
                if (listener != null) {
                    listener.onSizeChanged(
                        event.left,
                        event.top,
                        event.width,
                        event.height
                    )
                }
            }
            is AdOverlayTrackingEvent.TimeUpdate -> {
                val listener = sdk.e
                if (listener != null) {
                    listener.onTimeUpdate(event.durationSec)
                }
            }
        }
        return Unit
    }
}
