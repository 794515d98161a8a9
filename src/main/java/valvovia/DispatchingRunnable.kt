/*
 * Bundles three untyped arguments with an integer selector into one Runnable, so that many
 * unrelated deferred calls share a single class. When run, the selector picks one branch, which
 * casts the arguments to the types that branch needs and performs one action: forwarding playback,
 * DRM, video or ad-insertion events to listeners, updating media session or route state, syncing a
 * SurfaceView's root surface with a size change, finishing a WorkManager job, writing a payload to
 * a stream, or handing the arguments to a helper. The object keeps no state beyond its four
 * constructor values, and all effects land on the captured objects.
 */
package valvovia

import android.content.Context
import android.util.Pair
import android.view.AttachedSurfaceControl
import android.view.KeyEvent
import android.view.SurfaceView
import android.window.SurfaceSyncGroup

import androidx.media3.common.AdPlaybackState
import androidx.media3.common.Format
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.drm.KeyRequestInfo
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.VideoSink
import androidx.media3.session.MediaSession
import androidx.media3.session.legacy.MediaSessionManager
import androidx.mediarouter.media.MediaRouteProvider
import androidx.work.Logger
import androidx.work.WorkerParameters
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkGenerationalId

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.common.util.concurrent.ListenableFuture

import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig

import java.util.ArrayList
import java.util.concurrent.ExecutionException

import yads.el3
import yads.fj3
import yads.il3

/**
 * Runs one of several deferred calls, selected by [type], on the three captured arguments.
 */
class DispatchingRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val type: Int,
) : Runnable {

    /**
     * Nothing is checked when the object is built. Each branch casts its arguments only here, so a
     * value of the wrong type fails with ClassCastException when run, while casts to nullable
     * types let null through to the called method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Selectors 0 to 28 each have their own branch, and any other value, negative ones
        // included, falls to the final branch, which casts first to fj3.
        when (type) {
            0 -> {
                // Case 0: the builder is built at run time, so the list passed on holds whatever
                // ids were added to it before this runnable ran.
                val queue = first as androidx.media3.exoplayer.o
                val builder = second as ImmutableList.Builder<MediaSource.MediaPeriodId>
                val periodId = third as MediaSource.MediaPeriodId?
                queue.c.updateMediaPeriodQueueInfo(builder.build(), periodId)
            }
            1 -> {
                val controller = first as MediaRouteProvider.DynamicGroupRouteController?
                (second as androidx.mediarouter.media.u).c(controller, null, third as Collection<*>?)
            }
            2 -> {
                val session = first as androidx.media3.session.V
                val controllerInfo = second as MediaSession.ControllerInfo?
                val task = third as Runnable
                // session.y holds the caller's controller info only while task runs and is reset
                // to null straight after, so code reached from task can read it but later calls
                // see null.
                session.y = controllerInfo
                task.run()
                session.y = null
            }
            3 -> {
                val callback = first as androidx.media3.session.T
                val controllerInfo = second as MediaSession.ControllerInfo
                val keyEvent = third as KeyEvent?
                val session = callback.b
                // Case 3: when session.o accepts the controller, the key event goes to session.b
                // with both flags false. Otherwise the legacy stub gets a SessionStubAction built
                // with selector 7 for the controller's remote user info.
                if (session.o(controllerInfo)) {
                    session.b(keyEvent, false, false)
                } else {
                    val legacyStub = session.h
                    // checkNotNull throws NullPointerException when controllerInfo.a is null,
                    // before anything reaches the legacy stub, and callback.a is then not cleared.
                    val remoteUserInfo: MediaSessionManager.RemoteUserInfo =
                        Preconditions.checkNotNull(controllerInfo.a)
                    legacyStub.c(1, SessionStubAction(legacyStub, 7), remoteUserInfo, true)
                }
                callback.a = null
            }
            4 -> {
                val session = first as androidx.media3.session.V
                val callback = second as androidx.media3.session.g0
                val mediaItems = third as MediaSession.MediaItemsWithStartPosition?
                if (!session.p()) {
                    callback.a(session.u, mediaItems)
                }
            }
            // Cases 5, 15, 19 and 21 to 28 do no work of their own. They pass the three cast
            // arguments, in order, to one method and return.
            5 ->
                MediaSourceEventListener.EventDispatcher.e(
                    first as MediaSourceEventListener.EventDispatcher?,
                    second as MediaSourceEventListener?,
                    third as MediaLoadData?,
                )
            6 -> {
                val forwarder = first as MediaEventForwarder
                // Cases 6 and 7: the pair carries the window index and the media period id
                // expected by the media3 listener, and a null or non-Int first element makes the
                // cast fail.
                val pair = second as Pair<*, *>
                val keyRequestInfo = third as KeyRequestInfo?
                forwarder.owner.eventListener.onDrmKeysLoaded(
                    pair.first as Int,
                    pair.second as MediaSource.MediaPeriodId?,
                    keyRequestInfo,
                )
            }
            7 -> {
                val forwarder = first as MediaEventForwarder
                val pair = second as Pair<*, *>
                val error = third as Exception?
                forwarder.owner.eventListener.onDrmSessionManagerError(
                    pair.first as Int,
                    pair.second as MediaSource.MediaPeriodId?,
                    error,
                )
            }
            // Same as case 7, but for the ExoPlayer 2 listener and its MediaPeriodId type.
            8 -> {
                val forwarder = first as Exo2MediaEventForwarder
                val pair = second as Pair<*, *>
                val error = third as Exception?
                forwarder.owner.eventListener.onDrmSessionManagerError(
                    pair.first as Int,
                    pair.second as com.google.android.exoplayer2.source.MediaSource.MediaPeriodId?,
                    error,
                )
            }
            9 -> {
                val sink = first as androidx.media3.exoplayer.video.g_2
                val listener = second as VideoSink.Listener
                // The listener gets the frame-processing error wrapped with sink.d. checkNotNull
                // throws NullPointerException if sink.d is null, and onError is then not called.
                val exception = third as VideoFrameProcessingException?
                listener.onError(VideoSink.VideoSinkException(exception, Preconditions.checkNotNull(sink.d)))
            }
            10 -> {
                val syncGroupOwner = first as SyncGroupOwner
                val surfaceView = second as SurfaceView
                val surfaceSizeAction = third as SurfaceSizeAction
                // Case 10: getRootSurfaceControl returns null when the view is not attached to a
                // window. In that case nothing happens and surfaceSizeAction never runs.
                val rootSurfaceControl: AttachedSurfaceControl? = surfaceView.rootSurfaceControl
                if (rootSurfaceControl != null) {
                    val group: SurfaceSyncGroup = SyncGroupFactory.newSurfaceSyncGroup()
                    syncGroupOwner.syncGroup = group
                    // checkState throws IllegalStateException when add returns false, so the size
                    // action and the transaction only run once the root is in the group.
                    Preconditions.checkState(
                        group.add(rootSurfaceControl, io.sentry.android.core.internal.util.b_2(3))
                    )
                    // The size change runs after the root joins the group, and the new transaction
                    // is applied on the root's next draw.
                    surfaceSizeAction.run()
                    MediaMetricsApi.applyTransactionOnDraw(rootSurfaceControl, MediaFormatCompat.newSurfaceTransaction())
                }
            }
            11 ->
                (first as androidx.media3.exoplayer.source.preload.g_2)
                    .a(second as MediaPeriod?, third as MediaSource.MediaPeriodId?)
            12 -> {
                val processor = first as Processor
                val future = second as ListenableFuture<*>
                val workerWrapper = third as WorkerWrapper
                val tag = Processor.l
                // Reschedule unless the worker reported otherwise.
                var reschedule = true
                try {
                    // get blocks until the worker's future completes. On interruption or failure
                    // the exception is swallowed and reschedule keeps its default of true.
                    reschedule = future.get() as Boolean
                } catch (ignored: InterruptedException) {
                } catch (ignored: ExecutionException) {
                }
                // Everything below runs while holding processor.k, including the listener
                // callbacks.
                synchronized(processor.k) {
                    val workGenerationalId: WorkGenerationalId = workerWrapper.workGenerationalId
                    val workSpecId = workGenerationalId.workSpecId
                    // This is an identity comparison. processor.a runs only if processor.b returns
                    // this very wrapper, so a different wrapper now stored for the same work spec
                    // id does not trigger it.
                    if (processor.b(workSpecId) === workerWrapper) {
                        processor.a(workSpecId)
                    }
                    Logger.get().debug(
                        Processor.l,
                        processor.javaClass.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule
                    )
                    // Each registered listener gets the same generational id and reschedule flag,
                    // in list order.
                    for (listener in processor.j as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workGenerationalId, reschedule)
                    }
                }
            }
            13 -> {
                // Case 13: name and response, either possibly null, go straight to the holder's
                // listener.
                val holder = first as TransportListenerHolder
                val name = second as String?
                val response = third as TransportResponse?
                holder.listener.onTransportReady(name, response)
            }
            14 -> {
                val eventSender = first as EventSender
                val payload = second as ByteArray?
                val events = third as List<*>?
                try {
                    // Case 14: any exception from the write is caught. The failure and the unsent
                    // events reach the client's listener only if the client is not closed;
                    // otherwise the failure is dropped silently.
                    eventSender.stream.write(payload)
                } catch (exception: Exception) {
                    if (!eventSender.client.isClosed) {
                        eventSender.client.listener.onSendingFailed(events, exception)
                    }
                }
            }
            15 ->
                ServerSideAdInsertionMediaSource.a(
                    first as ServerSideAdInsertionMediaSource?,
                    second as ImmutableMap<*, *>?,
                    third as Timeline?,
                )
            16 -> {
                // Case 16: each holder whose stateKey is in the new map takes that state, and
                // holders whose key is missing keep their current state. For example, with holders
                // for keys A and B and a map holding only A, only the A holder changes.
                val source = first as androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource
                val adPlaybackStates = second as ImmutableMap<Any, AdPlaybackState>
                val timeline = third as androidx.media3.common.Timeline?
                for (holder in source.j.values() as Collection<AdMediaPeriodHolder2>) {
                    val adPlaybackState = adPlaybackStates[holder.stateKey]
                    if (adPlaybackState != null) {
                        holder.adPlaybackState = adPlaybackState
                    }
                }
                // The holder in source.q, which may be null, is updated by the same rule.
                val activeHolder = source.q
                if (activeHolder != null) {
                    val adPlaybackState = adPlaybackStates[activeHolder.stateKey]
                    if (adPlaybackState != null) {
                        activeHolder.adPlaybackState = adPlaybackState
                    }
                }
                // The full map is stored on the source and then wraps the timeline, so the
                // refreshed source info reflects every ad playback state in it, not only those
                // matched to holders.
                source.r = adPlaybackStates
                source.refreshSourceInfo(SsaiTimeline(adPlaybackStates, timeline))
            }
            17 -> {
                // Case 17 repeats case 10 with a CompatSyncHelper as owner and media3 Assertions
                // in place of Guava's checkState. A false add still throws IllegalStateException.
                val surfaceView = first as SurfaceView
                val compatSyncHelper = second as CompatSyncHelper
                val action = third as Runnable
                val rootSurfaceControl: AttachedSurfaceControl? = surfaceView.rootSurfaceControl
                if (rootSurfaceControl != null) {
                    val group: SurfaceSyncGroup = SyncGroupFactory.newSurfaceSyncGroup()
                    compatSyncHelper.syncGroup = group
                    Assertions.checkState(
                        group.add(rootSurfaceControl, io.sentry.android.core.internal.util.b_2(3))
                    )
                    action.run()
                    MediaMetricsApi.applyTransactionOnDraw(rootSurfaceControl, MediaFormatCompat.newSurfaceTransaction())
                }
            }
            18 -> {
                // Case 18: castNonNull does no check, so a null dispatcher.b fails with
                // NullPointerException at the call rather than being skipped.
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                val format = second as Format?
                val evaluation = third as DecoderReuseEvaluation?
                Util.castNonNull(dispatcher.b).onVideoInputFormatChanged(format, evaluation)
            }
            19 ->
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.i(
                    first as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher?,
                    second as com.google.android.exoplayer2.Format?,
                    third as com.google.android.exoplayer2.decoder.DecoderReuseEvaluation?,
                )
            20 -> {
                val workLauncher = first as WorkLauncherImpl
                val token = second as StartStopToken
                val runtimeExtras = third as WorkerParameters.RuntimeExtras?
                workLauncher.a.startWork(token, runtimeExtras)
            }
            21 ->
                io.appmetrica.analytics.impl.b0.a(
                    first as io.appmetrica.analytics.impl.b0?,
                    second as Context?,
                    third as AppMetricaLibraryAdapterConfig?,
                )
            22 ->
                (first as yads.cl).b(second as yads.nx0?, third as yads.va0?)
            23 ->
                yads.ct1.a(first as yads.ct1?, second as String?, third as Throwable?)
            24 ->
                com.my.tracker.obfuscated.d_2.d(
                    first as com.my.tracker.obfuscated.d_2?,
                    second as Exception?,
                    third as List<*>?,
                )
            25 ->
                (first as yads.dn1).a(second as yads.en1?, third as yads.jm1?)
            26 ->
                yads.do1.a(first as yads.do1?, second as il3?, third as el3?)
            27 ->
                com.my.tracker.obfuscated.e0.i(
                    first as com.my.tracker.obfuscated.e0?,
                    second as com.my.tracker.obfuscated.e0.c_2?,
                    third as List<*>?,
                )
            28 ->
                com.my.tracker.obfuscated.e0.A(
                    first as com.my.tracker.obfuscated.e0?,
                    second as com.my.tracker.obfuscated.e0.a_2?,
                    third as List<*>?,
                )
            else ->
                (first as fj3).b(second as yads.nx0?, third as yads.va0?)
        }
    }
}
