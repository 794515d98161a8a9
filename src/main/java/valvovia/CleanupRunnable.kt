/*
 * Runs one of many deferred actions on an untyped target, with the branch chosen by the kind given
 * at construction. Each branch casts target to the type it needs, so pairing a kind with the wrong
 * target throws ClassCastException when run. The branches cover view visibility, callback wiring,
 * releasing player, DRM and audio resources, and posting frame callbacks. Any kind outside 0 to 28
 * falls into the CountDownLatch branch.
 */
package valvovia

import android.view.Choreographer
import android.view.View
import androidx.activity.ComponentDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransition
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.test.espresso.Espresso
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.ClosingFuture
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.DivVisibilityActionTracker
import com.yandex.div.core.view2.animations.DivTransitionHandler
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.handheld.presentationlayer.handlers.ChannelValvoroHandler
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import java.util.concurrent.CountDownLatch
import java.util.logging.Level

class CleanupRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Hides the stub and shows the deferred view if deferredInit holds one, and only
                // then installs the error handler with ActionCallback kind 5.
                val handler = target as ChannelValvoroHandler
                val stub = handler.subscriptionStub
                stub?.setVisibility(View.GONE)
                (handler.deferredInit.value as View?)?.setVisibility(View.VISIBLE)
                handler.processingView.setErrorHandlerWithCallback(
                    handler.errorHandler.value as IErrorHandler,
                    ActionCallback(handler, 5),
                )
            }
            1 -> (target as ToggleTarget).setToggled(true)
            2 -> {
                val closeable = target as AutoCloseable
                val lazyLogger = ClosingFuture.d
                // Only Exception is caught, so a failure in close is passed to
                // restoreInterruptIfInterrupted and logged at WARNING, while an Error still
                // propagates.
                try {
                    PathBuilderFactory.closeResource(closeable)
                } catch (thrown: Exception) {
                    GroupSourceScope.restoreInterruptIfInterrupted(thrown)
                    ClosingFuture.d.getLogger().log(Level.WARNING, "thrown by close()", thrown)
                }
            }
            3 -> {
                val executor = target as FullyDrawnExecutor
                val task = executor.pendingTask
                // pendingTask is cleared only after run returns, so if the task throws it stays
                // set and a later kind 3 run tries it again.
                if (task != null) {
                    task.run()
                    executor.pendingTask = null
                }
            }
            4 -> ComponentDialog.a(target as ComponentDialog)
            5 -> {
                val fragment = target as ContentDetailsFragment
                val activity = fragment.getActivity()
                // Without an attached activity this branch does nothing.
                if (activity != null) {
                    fragment.onboardingsObserver.showPendingTooltips(activity)
                }
            }
            6 -> DefaultAnalyticsCollector.j0(target as DefaultAnalyticsCollector)
            7 -> {
                val collector = target as androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
                val eventTime = collector.generateCurrentPlayerMediaPeriodEventTime()
                // The event is sent before release is called on g.
                collector.sendEvent(eventTime, 1028, EventTimeListenerCall(eventTime, 4))
                collector.g.release()
            }
            8 -> {
                val sink = target as DefaultAudioSink
                // Below 300000 nothing happens; at or above it, onSilenceSkipped is called and d0
                // is set back to zero.
                if (sink.d0 >= 300000L) {
                    sink.q.onSilenceSkipped()
                    sink.d0 = 0L
                }
            }
            9 -> {
                val reference = target as com.google.android.exoplayer2.drm.d_2
                // The d flag limits release and removal to one time per reference, so repeat runs
                // do nothing; when c is null, only the removal and the flag apply.
                if (!reference.d) {
                    reference.c?.release(reference.b)
                    reference.e.preacquiredSessionReferences.remove(reference)
                    reference.d = true
                }
            }
            10 -> {
                val reference = target as androidx.media3.exoplayer.drm.d_2
                // This is the same once-only guard as kind 9, removing the reference from e.m
                // instead.
                if (!reference.d) {
                    reference.c?.release(reference.b)
                    reference.e.m.remove(reference)
                    reference.d = true
                }
            }
            11 -> (target as com.google.android.exoplayer2.drm.b_2).release(null)
            12 -> (target as androidx.media3.exoplayer.drm.b_2).release(null)
            13 -> {
                val manager = target as DefaultPreloadManager
                manager.k.release()
                manager.l.release()
                manager.m.releaseLooper()
            }
            14 -> {
                val list = target as ArrayList<View>
                // 4 is View.INVISIBLE, so the views keep their layout space but are not drawn.
                FragmentTransition.setViewVisibility(list, 4)
            }
            15 -> {
                val effect = target as androidx.fragment.app.h_2
                FragmentManager.isLoggingEnabled(2)
                // completeEffect is called with this effect on the operation of each entry in c,
                // in iteration order.
                val iterator = effect.c.iterator()
                while (iterator.hasNext()) {
                    val effectInfo = iterator.next() as androidx.fragment.app.i_2
                    effectInfo.getOperation().completeEffect(effect)
                }
            }
            16 -> {
                val registration = target as androidx.media3.exoplayer.d_2
                val manager = registration.a
                // If a is null nothing is unregistered, but if a is set and b is null,
                // checkNotNull throws NullPointerException.
                manager?.unregisterAudioDeviceCallback(Preconditions.checkNotNull(registration.b))
            }
            17 -> {
                val routeListener = target as androidx.media3.exoplayer.g_2
                // a, c and b must all be non-null or checkNotNull throws, and because c is cleared
                // between the two unregister calls, a throw in the second call leaves c already
                // null.
                Preconditions.checkNotNull(routeListener.a)
                    .unregisterControllerCallback(
                        SdkCompat.asRouteControllerCallback(Preconditions.checkNotNull(routeListener.c)),
                    )
                routeListener.c = null
                routeListener.a.unregisterRouteCallback(
                    SdkCompat.asRouteCallback(Preconditions.checkNotNull(routeListener.b)),
                )
            }
            18 -> DefaultTimeBar.b(target as DefaultTimeBar)
            19 -> {
                val bar = target as androidx.media3.ui.DefaultTimeBar
                val defaultBarHeightDp = androidx.media3.ui.DefaultTimeBar.DEFAULT_BAR_HEIGHT_DP
                bar.d(false)
            }
            20 -> (target as androidx.media3.exoplayer.video.b_2).h.onFrameAvailableForRendering()
            21 -> Div2View.a(target as Div2View)
            22 -> DivLineHeightTextView.a(target as DivLineHeightTextView)
            23 -> DivTransitionHandler.a(target as DivTransitionHandler)
            24 -> DivVisibilityActionTracker.a(target as DivVisibilityActionTracker)
            25 -> DownloadHelper.g(target as DownloadHelper)
            26 -> (target as ForegroundNotificationUpdater).updateNotification()
            27 -> (target as DeferredAction).perform()
            28 -> {
                val d = target as AlphaTarget
                // onPopupShowingChanged runs before popupShowing is updated, so during the
                // callback the field still holds the previous state.
                val showing = d.autoCompleteView.isPopupShowing()
                d.onPopupShowingChanged(showing)
                d.popupShowing = showing
            }
            else -> {
                // Choreographer.getInstance is per thread and needs a Looper, so this branch must
                // run on a Looper thread; the latch is handed to FrameLatchCallback for the next
                // frame.
                val latch = target as CountDownLatch
                val baseLayerComponent = Espresso.a
                Choreographer.getInstance().postFrameCallback(FrameLatchCallback(latch, 0))
            }
        }
    }
}
