/*
 * Runs as a suspend lambda that moves the viewer's ad view into the inline container from its ad
 * settings and then plays it after playDelay. Each invocation gets a fresh instance from create,
 * which copies viewer and playDelay. invokeSuspend is a two-state machine driven by label: it
 * attaches and starts play in state 0, and finishes in state 1 when play resumes it.
 */
package valvovia

import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.interfaces.AdView

/**
 * Moves the viewer's ad view into the inline container and starts playing it.
 */
class AdViewerPlayLambda(val viewer: AdViewer, val playDelay: Long, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started and 1 means waiting on play; any other value makes invokeSuspend throw.
     */
    var label: Int = 0

    /**
     * The scope value is not kept, so only viewer and playDelay carry over into the new instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = AdViewerPlayLambda(viewer = viewer, playDelay = playDelay, completion = completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(value = p1 as CoroutineScope?, completion = p2 as Continuation<*>) as AdViewerPlayLambda).invokeSuspend(result = Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when(label) {
            0 -> {
                // A failure passed in at start is rethrown here before anything is touched.
                result.getOrThrow()
                // When viewer.f is null the lambda completes with Unit and nothing is attached or
                // played.
                val view: AdView = viewer.f ?: run {
                    return Unit
                }

                // Detach the view from its current parent before re-attaching it.
                (view as? View)?.let { adView -> (adView.parent as? ViewGroup)?.removeView(adView) }
                // If inlineView() returns null, the view stays detached but play is still called.
                viewer.adSettings.inlineView()?.addView(view as View)
                // Set before play so that a later resume lands in branch 1 rather than re-running
                // the attach.
                this@AdViewerPlayLambda.label = 1
                if (
                    view.play(
                        delay = playDelay,
                        continuation = this,
                    ) === COROUTINE_SUSPENDED
                ) return COROUTINE_SUSPENDED
            }

            // Any failure reported by play is rethrown; otherwise control falls through to return
            // Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
