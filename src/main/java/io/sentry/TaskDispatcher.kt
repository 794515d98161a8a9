/*
 * Runs one of many unrelated small jobs, chosen by an integer code, so that a single Runnable type
 * can be posted to executors, handlers or queues. Each instance fixes the code and two untyped
 * arguments at construction. run() casts both arguments to the types the chosen branch expects, so
 * a caller must pair each code with matching argument types or the cast fails. The branches cover
 * scope persistence and executor shutdown, gzip envelope upload, test activity actions, ad
 * playback state updates for two media library variants, codec and audio event forwarding, and
 * background state updates. Code 27 creates a follow-up dispatcher with code 28 and posts it to a
 * handler, and any code outside 0 to 28 falls to the state-update branch.
 */
package io.sentry

import android.app.Activity
import android.media.AudioDeviceInfo
import android.media.AudioRouting
import android.os.Handler
import android.util.LongSparseArray
import android.view.View

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.media3.common.Timeline
import androidx.media3.common.util.BackgroundThreadStateHandler
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.CodecParameters
import androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.test.core.app.ActivityScenario
import androidx.test.internal.util.Checks

import app.device.ScreenRunnable

import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.common.base.Function
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableCollection
import com.google.common.util.concurrent.s

import io.sentry.android.ndk.NdkScopeObserver
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.cache.PersistingScopeObserver
import io.sentry.protocol.Request
import io.sentry.protocol.SentryId
import io.sentry.protocol.User
import io.sentry.util.FileUtils

import java.io.File
import java.util.Arrays
import java.util.LinkedList
import java.util.zip.GZIPOutputStream

import sdk.spay.ViewTasks

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.ManifestManager
import nsk.ads.sdk.libsettings.advertisingIdtool.AdvertisingIdTool

import valvovia.SerialTaskQueue
import valvovia.CallableAdapter
import valvovia.RoutingListener
import valvovia.AudioRoutingMonitor
import valvovia.AdSourceHolder
import valvovia.CompletionCallback
import valvovia.ContentCaptureTasks

/**
 * Dispatches tasks of various types based on the provided `taskType`.
 * This class implements the `Runnable` interface, allowing it to be executed on a thread.
 */
class TaskDispatcher(
    @JvmField val taskType: Int,
    @JvmField val taskData: Any?,
    @JvmField val completion: Any?,
) : Runnable {

    /**
     * Selects a branch by taskType and casts taskData and completion to that branch's types.
     * Nothing is returned. Exceptions propagate to whoever runs this Runnable, except those caught
     * inside the spotlight branch.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val defaultCompositePerformanceCollector = taskData as DefaultCompositePerformanceCollector
                val transaction = completion as ITransaction
                defaultCompositePerformanceCollector.stop(transaction)
            }
            1 -> {
                val scopes = taskData as Scopes
                val executorService = completion as ISentryExecutorService
                // The scopes object only supplies the timeout here: closing waits up to the
                // shutdownTimeoutMillis from its options.
                executorService.close(scopes.options.shutdownTimeoutMillis)
            }
            2 -> {
                val scope = taskData as IScopes
                val runnable = completion as Runnable
                // makeCurrent returns a closeable, and use closes it after the runnable finishes,
                // even when the runnable throws, so the scope stays current only for the duration
                // of the call.
                scope.makeCurrent().use { runnable.run() }
            }
            3 -> {
                val spotlightIntegration = taskData as SpotlightIntegration
                val envelope = completion as SentryEnvelope
                try {
                    // A null b is rejected before any connection is opened. The thrown exception
                    // lands in the outer catch and is logged as a connection error.
                    if (spotlightIntegration.b == null) {
                        throw IllegalArgumentException("SentryOptions are required to send envelopes.")
                    }
                    // If opening the connection fails, the write and the finally block below are
                    // both skipped, and the outer catch logs the failure.
                    val connection = SpotlightIntegration.b(spotlightIntegration.spotlightConnectionUrl)
                    try {
                        // The gzip stream is nested inside the output stream, so it is closed
                        // first and writes its compressed trailer before the underlying stream
                        // closes.
                        connection.outputStream.use { outputStream ->
                            GZIPOutputStream(outputStream).use { gzip ->
                                spotlightIntegration.b.serializer.serialize(envelope, gzip)
                            }
                        }
                    } catch (e: Throwable) {
                        // This inner catch takes any Throwable from serialization or writing, so a
                        // failed write still reaches the response-code logging below.
                        spotlightIntegration.c.log(
                            SentryLevel.ERROR,
                            "An exception occurred while submitting the envelope to the Sentry server.",
                            e
                        )
                    } finally {
                        // The response code is logged and the connection closed even when writing failed
                        try {
                            // Reading responseCode waits for the HTTP reply. If it throws, the
                            // connection is still handed to SpotlightIntegration.a, and the
                            // exception then goes to the outer catch.
                            spotlightIntegration.c.log(
                                SentryLevel.DEBUG,
                                "Envelope sent to spotlight: %d",
                                connection.responseCode
                            )
                        } finally {
                            SpotlightIntegration.a(connection)
                        }
                    }
                } catch (e: Exception) {
                    // Only Exception is caught at this level, whereas the inner write catch takes
                    // any Throwable.
                    spotlightIntegration.c.log(
                        SentryLevel.ERROR,
                        "An exception occurred while creating the connection to spotlight.",
                        e
                    )
                }
            }
            4 -> {
                val observer = taskData as NdkScopeObserver
                // A null user calls removeUser on the observer's b. Otherwise the user's id,
                // email, ip address and username are passed as four separate values.
                val user = completion as User?
                if (user == null) observer.b.removeUser()
                else observer.b.setUser(user.id, user.email, user.ipAddress, user.username)
            }
            5 -> {
                val tempSegmentDirectory = taskData as File
                val bufferCaptureStrategy = completion as BufferCaptureStrategy
                // currentSegment is reset to -1 only after the recursive delete, so if deleting
                // throws, currentSegment keeps its old value.
                FileUtils.deleteRecursively(tempSegmentDirectory)
                bufferCaptureStrategy.currentSegment = -1
            }
            6 -> {
                val observer = taskData as PersistingScopeObserver
                val id = completion as SentryId
                // completion must be non-null because the cast to SentryId fails on null. Unlike
                // the user, level and request branches, this branch has no delete path.
                observer.c(id, "replay.json")
            }
            7 -> {
                val observer = taskData as PersistingScopeObserver
                // For user, level and request (codes 7 to 9), a null value calls a with the file
                // name, and a non-null value calls c with the value and that same name.
                val user = completion as User?
                if (user == null) observer.a("user.json") else observer.c(user, "user.json")
            }
            8 -> {
                val observer = taskData as PersistingScopeObserver
                val level = completion as SentryLevel?
                if (level == null) observer.a("level.json") else observer.c(level, "level.json")
            }
            9 -> {
                val observer = taskData as PersistingScopeObserver
                val request = completion as Request?
                if (request == null) observer.a("request.json")
                else observer.c(request, "request.json")
            }
            10 -> {
                val observer = taskData as PersistingScopeObserver
                // The cast requires a non-null collection, and the whole collection is passed to c
                // under fingerprint.json.
                val fingerprint = completion as Collection<*>
                observer.c(fingerprint, "fingerprint.json")
            }
            11 -> {
                // Codes 11, 12, 13, 21 and 24 only cast both arguments and hand them to a static
                // method, so their effect lies entirely in that method.
                ViewTasks.handle(
                    taskData as View,
                    completion as View
                )
            }
            12 -> {
                ManifestManager.processList(
                    taskData as ManifestManager,
                    completion as LinkedList<*>
                )
            }
            13 -> {
                AdvertisingIdTool.handleAdvertising(
                    taskData as AdvertisingIdTool,
                    completion as AdvertisingIdTool.Advertising
                )
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val activityScenario = taskData as ActivityScenario<Activity>
                @Suppress("UNCHECKED_CAST")
                val activityAction = completion as ActivityScenario.ActivityAction<Activity>
                // The main-thread check runs before locking, so a call from any other thread fails
                // without ever taking the lock.
                Checks.checkMainThread()
                val lock = activityScenario.b
                lock.lock()
                try {
                    // Both the null check on h and perform run under the lock, and the finally
                    // block releases the lock even when the check throws.
                    Checks.checkNotNull(
                        activityScenario.h,
                        "Cannot run onActivity since Activity has been destroyed already"
                    )
                    activityAction.perform(activityScenario.h)
                } finally {
                    lock.unlock()
                }
            }
            15 -> {
                val adsMediaSource = taskData as AdsMediaSource
                val newTimeline = completion as Timeline
                // w is read before handleContentTimelineChanged runs, so the check below uses the
                // value from before that call.
                val wasSourcePreparationComplete = adsMediaSource.w
                val pendingAdRequest = adsMediaSource.q.handleContentTimelineChanged(
                    adsMediaSource,
                    newTimeline
                )
                // A pending ad request combined with a true w fails the check. For example,
                // pending=true with w=false passes, and nothing is posted.
                Preconditions.checkState(!pendingAdRequest || !wasSourcePreparationComplete)
                // Only when both values are false is a ScreenRunnable with code 20 posted to B,
                // and B must be non-null at that point.
                if (!pendingAdRequest && !wasSourcePreparationComplete) {
                    Preconditions.checkNotNull(adsMediaSource.B)
                        .post(ScreenRunnable(adsMediaSource, 20))
                }
            }
            16 -> {
                // Codes 16 and 17 do the same work for two library variants: the period id's ad
                // group index and ad index are passed to handlePrepareComplete on the loader
                // reached through b.
                val prepareTask = taskData as com.google.android.exoplayer2.source.ads.a_2
                val mediaPeriodId = completion as MediaSource.MediaPeriodId
                val adsMediaSource = prepareTask.b
                adsMediaSource.adsLoader.handlePrepareComplete(
                    adsMediaSource,
                    mediaPeriodId.adGroupIndex,
                    mediaPeriodId.adIndexInAdGroup
                )
            }
            17 -> {
                val prepareTask = taskData as androidx.media3.exoplayer.source.ads.a_2
                val mediaPeriodId =
                    completion as androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
                val adsMediaSource = prepareTask.b
                adsMediaSource.q.handlePrepareComplete(
                    adsMediaSource,
                    mediaPeriodId.adGroupIndex,
                    mediaPeriodId.adIndexInAdGroup
                )
            }
            18 -> {
                val stateTask = taskData as com.google.android.exoplayer2.source.ads.b_2
                val newAdPlaybackState = completion as AdPlaybackState
                // When b is true, the new state is dropped and no callback is made.
                if (!stateTask.b) {
                    stateTask.c.onAdPlaybackState(newAdPlaybackState)
                }
            }
            19 -> {
                val stateTask = taskData as androidx.media3.exoplayer.source.ads.b_2
                val newAdPlaybackState = completion as androidx.media3.common.AdPlaybackState
                // This is the same b guard as code 18. Past it, the new state is checked against
                // the stored z, and A is resized before z is replaced.
                if (!stateTask.b) {
                    val adsMediaSource = stateTask.c
                    val oldAdPlaybackState = adsMediaSource.z
                    if (oldAdPlaybackState != null) {
                        // The old and new states must agree on whether they end with a live
                        // postroll placeholder.
                        Preconditions.checkState(
                            oldAdPlaybackState.endsWithLivePostrollPlaceHolder() ==
                                newAdPlaybackState.endsWithLivePostrollPlaceHolder()
                        )
                        val adGroupCountDiff =
                            newAdPlaybackState.adGroupCount - oldAdPlaybackState.adGroupCount
                        // The group count may grow or stay the same but never shrink. For example,
                        // old 3 and new 2 gives -1 and fails.
                        Preconditions.checkState(adGroupCountDiff >= 0)
                        // Groups before the new state's removedAdGroupCount are skipped, so only
                        // groups still present are compared.
                        var groupIndex = newAdPlaybackState.removedAdGroupCount
                        while (groupIndex < oldAdPlaybackState.adGroupCount) {
                            val adGroup =
                                oldAdPlaybackState.getAdGroup(groupIndex)
                            if (adGroup.isLivePostrollPlaceholder()) {
                                // A placeholder may only be the last old group, and the loop stops
                                // when it reaches one.
                                Preconditions.checkState(groupIndex == oldAdPlaybackState.adGroupCount - 1)
                                break
                            }
                            val newAdGroup =
                                newAdPlaybackState.getAdGroup(groupIndex)
                            // Each compared group may gain ads but not lose them and must keep its
                            // timeUs. Every media item already set in the old group must equal the
                            // new one, while null old items may change.
                            Preconditions.checkState(adGroup.count <= newAdGroup.count)
                            Preconditions.checkState(adGroup.timeUs == newAdGroup.timeUs)
                            for (j in 0 until adGroup.count) {
                                if (adGroup.mediaItems[j] != null) {
                                    Preconditions.checkState(
                                        adGroup.mediaItems[j] == newAdGroup.mediaItems[j]
                                    )
                                }
                            }
                            groupIndex++
                        }
                        // When groups were added, A grows by the difference. For example, an A of
                        // size 3 with a diff of 2 becomes size 5: the first 3 slots are copied as
                        // they are, and slots 3 and 4 get empty arrays.
                        if (adGroupCountDiff > 0) {
                            val newAdDurationsUs =
                                arrayOfNulls<Array<AdSourceHolder?>>(
                                    adsMediaSource.A.size + adGroupCountDiff
                                )
                            System.arraycopy(
                                adsMediaSource.A,
                                0,
                                newAdDurationsUs,
                                0,
                                adsMediaSource.A.size
                            )
                            var index = adsMediaSource.A.size
                            while (index < newAdDurationsUs.size) {
                                newAdDurationsUs[index] = arrayOfNulls(0)
                                index++
                            }
                            // The new array replaces A only after every slot has been filled.
                            adsMediaSource.A = newAdDurationsUs
                        }
                    } else {
                        // With no previous state, A gets one slot per group, minus one when the
                        // last group is a placeholder. For example, 4 groups ending in a
                        // placeholder give 3 slots.
                        adsMediaSource.A = arrayOfNulls(
                            newAdPlaybackState.adGroupCount -
                                (if (newAdPlaybackState.endsWithLivePostrollPlaceHolder()) 1 else 0)
                        )
                        // Arrays.fill stores the same zero-length array instance in every slot.
                        Arrays.fill(
                            adsMediaSource.A,
                            arrayOfNulls<AdSourceHolder?>(
                                0
                            )
                        )
                    }
                    // This line is reached only after every check above has passed. A failed check
                    // throws IllegalStateException and leaves both z and A as they were.
                    adsMediaSource.z = newAdPlaybackState
                    adsMediaSource.a()
                    adsMediaSource.b()
                }
            }
            20 -> {
                val future = taskData as s
                val consumer = completion as ImmutableCollection<*>
                // The collection is passed to j on the future, so the effect of this branch lies
                // in j.
                future.j(consumer)
            }
            21 -> {
                ContentCaptureTasks.handle(
                    taskData as AndroidContentCaptureManager,
                    completion as LongSparseArray<*>
                )
            }
            22 -> {
                val taskQueue = taskData as SerialTaskQueue
                val runnable = completion as Runnable
                try {
                    // The next queued task is scheduled in finally, so the queue advances even if
                    // the runnable throws. The exception still propagates after scheduling.
                    runnable.run()
                } finally {
                    taskQueue.scheduleNext()
                }
            }
            23 -> {
                val codecTask = taskData as androidx.media3.exoplayer.mediacodec.a_2
                val command = completion as Runnable
                // c.a() runs before the lock on codecState.a is taken. codecState.b() and the
                // command then run together while holding that monitor, so no other block
                // synchronized on it can run between them.
                codecTask.c.a()
                val codecState = codecTask.b
                synchronized(codecState.a) {
                    codecState.b()
                    command.run()
                }
            }
            24 -> {
                AudioRendererEventListener.EventDispatcher.c(
                    taskData as AudioRendererEventListener.EventDispatcher,
                    completion as String
                )
            }
            25 -> {
                val eventDispatcher =
                    taskData as androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher
                val codecParameters = completion as CodecParameters
                // Codes 25 and 26 forward completion unchanged to the matching callback on b.
                Util.castNonNull(eventDispatcher.b)
                    .onAudioCodecParametersChanged(codecParameters)
            }
            26 -> {
                val eventDispatcher =
                    taskData as androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher
                val decoderName = completion as String
                Util.castNonNull(eventDispatcher.b)
                    .onAudioDecoderReleased(decoderName)
            }
            27 -> {
                val monitor = taskData as AudioRoutingMonitor
                // A null routed device ends the branch here, and nothing is posted.
                val routedDevice = (completion as AudioRouting).routedDevice
                // A non-null device is posted as a new dispatcher with code 28, so the listener
                // work runs on the monitor's handler thread rather than on the calling thread.
                if (routedDevice != null) {
                    (monitor.handler as Handler).post(TaskDispatcher(28, monitor, routedDevice))
                }
            }
            28 -> {
                val monitor = taskData as AudioRoutingMonitor
                val routedDevice = completion as AudioDeviceInfo
                // Without a listener the device is ignored. With one, the device goes to j of the
                // provider reached through the callback's target, and the call is skipped when j
                // is null.
                val routingListener = monitor.listener as RoutingListener?
                if (routingListener != null) {
                    val audioCapabilitiesReceiver =
                        ((monitor.callback as CompletionCallback).target as AudioTrackAudioOutputProvider).j
                    audioCapabilitiesReceiver?.setRoutedDevice(routedDevice)
                }
            }
            else -> {
                // Any taskType outside 0 to 28, negative values included, lands here.
                @Suppress("UNCHECKED_CAST")
                val handler = taskData as BackgroundThreadStateHandler<Any?>
                @Suppress("UNCHECKED_CAST")
                val function = completion as Function<Any?, Any?>
                // The function maps the current e to a new state, which is stored in e before the
                // message is built, so e changes even when nothing is posted.
                val newState = function.apply(handler.e)
                handler.e = newState
                val message =
                    CallableAdapter(0, handler, newState)
                val handlerWrapper = handler.b
                // The message is posted only while the looper's thread is alive. For example, once
                // that thread has ended, the new state is kept in e but no CallableAdapter with
                // code 0 is delivered.
                if (handlerWrapper.looper.thread.isAlive) {
                    handlerWrapper.post(message)
                }
            }
        }
    }
}
