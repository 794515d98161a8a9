/*
 * Implements many single-method callback interfaces in one class whose behavior is set by an
 * integer kind and two captured values, first and second. Each callback casts those values to the
 * types its case needs and forwards to player, media-session, navigation, text-layout,
 * account-selection or other helpers. Methods shared by several cases, such as accept, d, invoke
 * and the two-argument a, branch on kind. The rest ignore kind and assume the instance was built
 * for them.
 */
package valvovia

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.Surface
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.layout.Averages
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
import androidx.compose.runtime.ShouldPauseCallback
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.roundToIntRect
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.customview.widget.Openable
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.preload.PreCacheHelper
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionResult
import androidx.media3.session.V
import androidx.media3.session.f0
import androidx.media3.session.g0
import androidx.media3.session.i0
import androidx.media3.session.j0
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy
import androidx.navigation3.scene.SceneStrategyScope
import androidx.work.DirectExecutor
import com.google.android.material.navigation.NavigationView
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.my.tracker.obfuscated.b2
import com.my.tracker.obfuscated.p2
import java.lang.reflect.Constructor
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import org.mockito.plugins.MemberAccessor
import ru.ralveto.sdk.datalayer.OnAnchorAccountSelectListener
import ru.ralveto.sdk.datalayer.OnVendorAccountSelectListener
import ru.ralveto.sdk.objects.GidUser
import ru.ralveto.sdk.presentationlayer.SelectAnchorAccountBottomSheet
import ru.ralveto.sdk.presentationlayer.SelectVendorAccountBottomSheet
import yads.af
import yads.af0
import yads.e51
import yads.ek0
import yads.ew0
import yads.ff0
import yads.ge2
import yads.if0
import yads.ig0
import yads.k73
import yads.kb0
import yads.lm1
import yads.lm3
import yads.ne2
import yads.of1
import yads.pf1
import yads.q20
import yads.qe2
import yads.r83
import yads.rj3
import yads.u31
import yads.vp2
import yads.vs1
import yads.w41
import yads.ye

/**
 * The casts on first and second are fixed by the method and by kind, so an instance whose values
 * don't match its kind throws ClassCastException when called.
 */
class DispatchingCallback2<T : Any>(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : androidx.media3.common.util.Consumer<T>, i0, NavigationView.OnNavigationItemSelectedListener, ShouldPauseCallback,
    MemberAccessor.ConstructionDispatcher, SceneStrategy<Any>, OnAnchorAccountSelectListener, OnVendorAccountSelectListener,
    TextRangeScopeMeasurePolicy, CallbackToFutureAdapter.Resolver<T>, u31, vp2, ff0, of1, pf1, b2 {

    override fun accept(value: T) {
        when (kind) {
            // Kind 0 attaches the captured surface to the player, or clears it when the surface is
            // null.
            0 -> (first as j0).let { controller ->
                val surface = second as Surface?
                val player = value as PlayerCommands
                // When the r flag of the checked value is set, the surface goes straight to the
                // player; otherwise a surface holder is used, and controller.f tracks it.
                if (Preconditions.checkNotNull(controller.a.get() as V?).r) {
                    player.setVideoSurface(surface)
                } else if (surface == null) {
                    player.setVideoSurfaceHolder(null)
                    // A null surface clears both the player's holder and controller.f, so no stale
                    // wrapper stays referenced.
                    controller.f = null
                } else {
                    // The same wrapper object is stored in controller.f and passed to the player,
                    // so both refer to one holder.
                    val wrapper = SurfaceHolderWrapper(surface)
                    controller.f = wrapper
                    player.setVideoSurfaceHolder(wrapper)
                }
            }
            // Kind 3 reports a downstream format change using the dispatcher's window index and
            // media period id.
            3 -> (first as MediaSourceEventListener.EventDispatcher).let { dispatcher ->
                val loadData = second as MediaLoadData
                (value as MediaSourceEventListener).onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadData)
            }
            // Kind 5 reports the prepared item, and any other kind reports download progress. Both
            // are keyed by task.k.a.
            5 -> (first as androidx.media3.exoplayer.source.preload.f_2).let { task ->
                val item = second as MediaItem
                (value as PreCacheHelper.Listener).onPrepared(task.k.a, item)
            }
            else -> (first as androidx.media3.exoplayer.source.preload.f_2).let { task ->
                val thread = second as DownloadThread
                (value as PreCacheHelper.Listener).onPreCacheProgress(task.k.a, thread.contentLength, thread.bytesDownloaded, thread.percentDownloaded)
            }
        }
    }
    
    /**
     * Kinds 1 and other differ only in the controller type and the transformer mode, 0 or 1,
     * passed to SessionResultTransformer.
     */
    override fun d(v: V, info: MediaSession.ControllerInfo, i: Int): ListenableFuture<SessionResult> {
        return when (kind) {
            1 -> (first as i0).let { callback ->
                val controller = second as g0
                // When v.p() is true, the wrapped callback is never called and an
                // already-completed result with code -100 is returned.
                if (v.p()) Futures.immediateFuture(SessionResult(-100))
                else Util.transformFutureAsync(callback.d(v, info, i), SessionResultTransformer(v, info, controller, 0))
            }
            else -> (first as i0).let { callback ->
                val controller = second as f0
                if (v.p()) Futures.immediateFuture(SessionResult(-100))
                else Util.transformFutureAsync(callback.d(v, info, i), SessionResultTransformer(v, info, controller, 1))
            }
        }
    }
    
    /**
     * Runs the captured continuation on the captured executor and lets the task see whether the
     * future was cancelled.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<T>): Any {
        val executor = first as Executor
        val continuation = second as Function0<*>
        val cancelled = AtomicBoolean(false)
        // The listener runs on a direct executor, so the flag is set as soon as the future is
        // cancelled, before the task checks it.
        completer.addCancellationListener({ cancelled.set(true) }, DirectExecutor.INSTANCE)
        executor.execute(CancellableCompleterTask(cancelled, completer, continuation, 1))
        return Unit
    }
    
    /**
     * Once r is true it stays true and is returned without recomputing. Otherwise h() runs, the
     * resume time p is saved, and g decides the new value against a time budget.
     */
    override fun shouldPause(): Boolean = (first as androidx.compose.foundation.lazy.layout.f_2).let {
        val frames = second as Averages
        if (!it.r) {
            it.h()
            frames.saveResumeTimeNanos(it.p)
            // The budget is the sum of the averaged resume and pause times, for example 2,000,000
            // + 500,000 = 2,500,000 ns, and r becomes the negation of g's answer.
            it.r = !it.g(it.o, frames.resumeTimeNanos + frames.pauseTimeNanos)
        }
        it.r
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return (first as NavController).let { controller ->
            val nav = second as NavigationView
            // Returns whether navigation handled the item, and the container is dismissed only in
            // that case.
            val handled = NavigationUI.onNavDestinationSelected(item, controller)
            if (handled) {
                val parent = nav.parent
                // An Openable parent is closed. Otherwise a bottom sheet behavior found around the
                // view, if any, has its state set to 5.
                if (parent is Openable) parent.close() else NavigationUI.findBottomSheetBehavior(nav)?.let { it.state = 5 }
            }
            handled
        }
    }

    /**
     * Forwards the chosen vendor account string to the sheet's static handler, together with the
     * captured map and function.
     */
    override fun onAccountSelect(s: String) {
        SelectVendorAccountBottomSheet.selectVendorAccount(first as Map<*, *>, second as Function2<*, *, *>, s)
    }
    
    /**
     * Forwards the chosen anchor user to the captured sheet, together with its result launcher.
     */
    override fun onAccountSelect(user: GidUser) {
        SelectAnchorAccountBottomSheet.handleAnchorAccountChosen(first as SelectAnchorAccountBottomSheet, second as ActivityResultLauncher<Any?>, user)
    }
    
    /**
     * Creates an instance by reflection, spreading the captured argument array into the captured
     * constructor.
     */
    override fun newInstance(): Any = (first as Constructor<*>).newInstance(*(second as Array<*>))
    override fun a_5(): Any = p2.f(second as Context, first as String)
    override fun a(drawable: Drawable) = e51.a(first as e51, second as w41, drawable)
    override fun a(lm: lm3) = ek0.a(first as ek0, second as String, lm)
    
    override fun a(o: Any?, ew: ew0) {
        (first as kb0).a(second as qe2, o as af, ew)
    }
    
    /**
     * The kind fixes only the cast applied to second. Kinds 19 to 25 and 27 each pick their own
     * type, and any other kind treats second as q20.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            27 -> kb0.a(first as ye, second as ig0, o as af)
            25 -> kb0.a(first as ye, second as r83, o as af)
            23 -> kb0.a(first as ye, second as List<*>, o as af)
            24 -> kb0.a(first as ye, second as rj3, o as af)
            21 -> kb0.a(first as ye, second as ge2, o as af)
            22 -> kb0.a(first as ye, second as lm1, o as af)
            20 -> kb0.a(first as ye, second as vs1, o as af)
            19 -> kb0.a(first as ye, second as ne2, o as af)
            else -> kb0.a(first as ye, second as q20, o as af)
        }
    }
    
    override fun a(i: Int, k: k73, ints: IntArray): List<*> {
        // Kind 17 passes second as a String; every other kind passes it as an IntArray.
        return if (kind == 17) if0.a(first as af0, second as String, i, k, ints)
        else if0.a(first as af0, second as IntArray, i, k, ints)
    }
    
    /**
     * Sizes and places a link's region to the bounding box of its text range within the laid-out
     * text.
     */
    override fun measure(measure: TextRangeLayoutMeasureScope): TextRangeLayoutMeasureResult {
        return (first as TextLinkScope).let { scope ->
            val range = second as AnnotatedString.Range<*>
            // With no text layout yet, or a range that cannot be resolved, the result is
            // zero-sized at the origin.
            val layout = scope.textLayoutResult ?: return measure.layout(0, 0) { IntOffset.Zero }
            val absoluteRange = TextLinkScope.b(range, layout) ?: return measure.layout(0, 0) { IntOffset.Zero }
            // Each edge is rounded. For example, bounds (10.4, 20.6, 50.2, 40.1) become (10, 21,
            // 50, 40), which gives a 40 by 19 box placed at (10, 21).
            val bounds = layout.getPathForRange(absoluteRange.start, absoluteRange.end).bounds.roundToIntRect()
            measure.layout(bounds.width, bounds.height) { bounds.topLeft }
        }
    }
    
    /**
     * The first strategy wins. The second is asked only when the first returns null, and the
     * result is null if both decline.
     */
    override fun calculateScene(scope: SceneStrategyScope<Any>, list: List<Any>): Scene<Any>? {
        return (first as SceneStrategy<Any>).calculateScene(scope, list) ?: (second as SceneStrategy<Any>).calculateScene(scope, list)
    }
}
