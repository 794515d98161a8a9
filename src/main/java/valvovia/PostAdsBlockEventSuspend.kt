/*
 * A coroutine body that, when the settings hold an event bus, posts an AdRequest event carrying
 * the AdData the view returns. invoke makes a fresh copy bound to the given continuation and runs
 * it once. The body never suspends, so it finishes within that single invokeSuspend call.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.view.NskAdsView

import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdsBlockEvent

/**
 * Posts an ad request event with the view's ad data to the settings' event bus, if one is set.
 */
class PostAdsBlockEventSuspend(@JvmField val _adSettings: AdSettings, @JvmField val _adView: NskAdsView, _completion: Continuation<Any?>?) : SuspendLambda(2, _completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> { return PostAdsBlockEventSuspend(_adSettings, _adView, completion as Continuation<Any?>) }
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? { return (create(p1, p2) as PostAdsBlockEventSuspend).invokeSuspend(Result.success(Unit)) }
    public override fun invokeSuspend(_result: Result<Any?>): Any? {
        // Rethrows a failure already carried by the resume result before any work is done.
        _result.getOrThrow()
        try {
            _adSettings.adsBlockEventBus?.let { bus ->
                val data: AdData = _adView.a(null)
                bus.post(AdsBlockEvent.AdRequest(data))
            }
        } catch (e: Exception) {
            // Any Exception from the view or the bus is printed and swallowed, so the coroutine
            // still completes with Unit.
            e.printStackTrace()
        }
        return Unit
    }
}
