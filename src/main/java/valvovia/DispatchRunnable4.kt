/*
 * Packs many unrelated deferred actions into one Runnable: the constructor captures a code and two
 * untyped arguments, and run casts them to the types that code expects and performs that single
 * action. Each instance therefore does the same job every time it runs. Callers must pair every
 * code with arguments of the matching types, because every branch casts without checking. Codes 0
 * and 1 carry the most logic, applying playback-info updates only after the last pending
 * acknowledgement. Any code not listed, including negative ones, falls through to the
 * notification-provider branch.
 */
package valvovia

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.media.metrics.PlaybackMetrics
import android.media.metrics.TrackChangeEvent
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Looper
import android.os.ResultReceiver
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.FormatHolder
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaController
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionResult
import androidx.media3.session.legacy.MediaControllerCompat
import androidx.media3.session.legacy.MediaSessionCompat
import androidx.media3.session.legacy.MediaSessionManager
import androidx.mediarouter.media.MediaRouteProviderService
import androidx.test.internal.util.Checks
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.window.embedding.ExtensionEmbeddingBackend
import com.google.android.exoplayer2.ExoPlayerImplInternal
import com.google.android.exoplayer2.util.Assertions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.messaging.ImageDownload
import gpm.tnt_premier.R
import gpm.tnt_premier.uikit.presentationlayer.TextViewSuffixWrapper
import gpm.tnt_premier.uikit.presentationlayer.widgets.ExpandableTextView
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/**
 * Runs one of several deferred actions, chosen by [dispatchCode], on the two captured arguments.
 */
class DispatchRunnable4(
    val dispatchCode: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {

        // Each branch begins by casting the captured arguments unchecked, so an argument of the
        // wrong type for the chosen code throws ClassCastException at that cast.
        when (dispatchCode) {
            // Subtracts this update's acknowledgement count from G, and the main work runs only
            // for the update that brings G to exactly zero. For example, with G at 3, an update
            // with 2 acks does nothing further and a following update with 1 ack dispatches.
            0 -> {
                val player = firstArg as com.google.android.exoplayer2.c_2
                val update = secondArg as ExoPlayerImplInternal.PlaybackInfoUpdate
                player.G -= update.operationAcks
                val isLastAck = player.G == 0
                if (update.positionDiscontinuity) {
                    player.H = update.discontinuityReason
                    player.I = true
                }
                // A play-when-ready change reason is kept in J and reused when x is called.
                if (update.hasPlayWhenReadyChangeReason) {
                    player.J = update.playWhenReadyChangeReason
                }
                if (isLastAck) {
                    val timeline: com.google.android.exoplayer2.Timeline = update.playbackInfo.timeline
                    // Going from a non-empty current timeline in u0 to an empty new one resets v0
                    // to -1 and w0 to 0 before dispatch.
                    if (!player.u0.timeline.isEmpty
                        && timeline.isEmpty
                    ) {
                        player.v0 = -1
                        player.w0 = 0L
                    }
                    // A non-empty timeline must be a TimelineWithChildren whose child count equals
                    // the size of n, or the assertion fails. Each child timeline is then written
                    // into the holder at the same index.
                    if (!timeline.isEmpty) {
                        val childTimelines =
                            (timeline as TimelineWithChildren).childTimelines
                        val timelines = childTimelines.asList()
                        Assertions.checkState(timelines.size == player.n.size)
                        for (i in timelines.indices) {
                            (player.n[i] as TimelineHolder).timeline = timelines[i]
                        }
                    }
                    // The flag is read and cleared together, so the next batch of updates starts
                    // with no pending discontinuity.
                    val positionDiscontinuity = player.I
                    player.I = false
                    val dispatchContentPositionDiscontinuity: Boolean
                    var dispatchPositionUs = com.google.android.exoplayer2.C.TIME_UNSET
                    if (positionDiscontinuity) {
                        // A pending discontinuity is reported only when the period id or the
                        // requested content position actually differs from the state in u0.
                        dispatchContentPositionDiscontinuity =
                            update.playbackInfo.periodId != player.u0.periodId || update.playbackInfo.requestedContentPositionUs != player.u0.positionUs
                        if (dispatchContentPositionDiscontinuity) {
                            // For an empty timeline or an ad period, the requested content
                            // position is used unchanged. Otherwise getPeriodByUid fills m and the
                            // period's offset in its window is added; for example, 5,000,000 µs
                            // requested plus a 2,000,000 µs offset gives 7,000,000 µs.
                            dispatchPositionUs = if (timeline.isEmpty
                                || update.playbackInfo.periodId.isAd
                            ) {
                                update.playbackInfo.requestedContentPositionUs
                            } else {
                                timeline.getPeriodByUid(update.playbackInfo.periodId.periodUid, player.m)
                                update.playbackInfo.requestedContentPositionUs + player.m.positionInWindowUs
                            }
                        }
                    } else {
                        dispatchContentPositionDiscontinuity = false
                    }
                    // Passes the new playback info, the stored reasons in J and H, and the
                    // computed flag and position to x, together with the fixed arguments shown.
                    player.x(
                        update.playbackInfo,
                        1,
                        player.J,
                        dispatchContentPositionDiscontinuity,
                        player.H,
                        dispatchPositionUs,
                        -1,
                        false
                    )
                }
            }

            // Same acknowledgement handling as code 0, using N, O and P instead. There is no
            // play-when-ready reason here, and a media item index is passed as well.
            1 -> {
                val player = firstArg as androidx.media3.exoplayer.l_2
                val update = secondArg as androidx.media3.exoplayer.ExoPlayerImplInternal.PlaybackInfoUpdate
                player.N -= update.operationAcks
                val isLastAck = player.N == 0
                if (update.positionDiscontinuity) {
                    player.O = update.discontinuityReason
                    player.P = true
                }
                if (isLastAck) {
                    val timeline = update.playbackInfo.timeline
                    if (!player.H0.timeline.isEmpty
                        && timeline.isEmpty
                    ) {
                        player.I0 = -1
                        player.J0 = 0L
                    }
                    if (!timeline.isEmpty) {
                        val timelines =
                            (timeline as TimelineWithWindows).windows.asList()
                        Preconditions.checkState(timelines.size == player.r.size)
                        for (i in timelines.indices) {
                            (player.r[i] as MediaTimelineHolder).timeline = timelines[i]
                        }
                    }
                    val positionDiscontinuity = player.P
                    val dispatchPositionUs: Long
                    val dispatchMediaItemIndexResult: Int
                    val dispatchContentPositionDiscontinuity: Boolean
                    if (positionDiscontinuity) {
                        // When both the new and the current timeline are empty, no content
                        // discontinuity is reported, even if the period or position differs.
                        val isPreviousTimelineEmpty = (update.playbackInfo.timeline.isEmpty
                                && player.H0.timeline.isEmpty)
                        val isPositionDiscontinuity = (update.playbackInfo.periodId !=
                                player.H0.periodId
                                || update.playbackInfo.requestedContentPositionUs !=
                                player.H0.positionUs)
                        dispatchContentPositionDiscontinuity =
                            !isPreviousTimelineEmpty && isPositionDiscontinuity
                        // The current media item index and a position are passed only when a
                        // discontinuity is reported; otherwise both stay unset.
                        dispatchMediaItemIndexResult = if (dispatchContentPositionDiscontinuity) {
                            player.currentMediaItemIndex
                        } else {
                            C.INDEX_UNSET
                        }
                        dispatchPositionUs = if (dispatchContentPositionDiscontinuity) {
                            if (timeline.isEmpty
                                || update.playbackInfo.periodId.isAd
                            ) {
                                update.playbackInfo.requestedContentPositionUs
                            } else {
                                timeline.getPeriodByUid(update.playbackInfo.periodId.periodUid, player.q)
                                update.playbackInfo.requestedContentPositionUs + player.q.positionInWindowUs
                            }
                        } else {
                            C.TIME_UNSET
                        }
                    } else {
                        dispatchContentPositionDiscontinuity = false
                        dispatchPositionUs = C.TIME_UNSET
                        dispatchMediaItemIndexResult = C.INDEX_UNSET
                    }
                    // Unlike code 0, P is cleared only after the values are computed, though still
                    // before A is called.
                    player.P = false
                    player.A(
                        update.playbackInfo,
                        1,
                        dispatchContentPositionDiscontinuity,
                        player.O,
                        dispatchPositionUs,
                        dispatchMediaItemIndexResult,
                        false
                    )
                }
            }

            // Brings the suffix wrapper in line with the view's expanded flag, passing false to
            // both expand and collapse.
            2 -> {
                val expandableTextView = firstArg as ExpandableTextView
                val textViewSuffixWrapper = secondArg as TextViewSuffixWrapper
                if (expandableTextView.expanded) {
                    textViewSuffixWrapper.expand(false)
                } else {
                    textViewSuffixWrapper.collapse(false)
                }
            }

            // Hands the state list to the accept method of the wrapper's c.
            3 -> {
                val splitListenerWrapper = firstArg as ExtensionEmbeddingBackend.SplitListenerWrapper
                val stateList = secondArg as ArrayList<*>
                splitListenerWrapper.c.accept(stateList)
            }

            // Moves the text's start margin past the icon. The margin is the icon width plus its
            // start and end margins plus the snack_icon_margin dimension; for example, 48 + 8 + 8
            // + 12 = 76 px. The width is whatever the icon's last layout pass gave it.
            4 -> {
                val snackbarIcon = firstArg as ImageView
                val snackbarText = secondArg as TextView
                val layoutMarginIconLayoutParams = snackbarIcon.layoutParams as ViewGroup.MarginLayoutParams
                val iconStartMargin =
                    snackbarIcon.width + layoutMarginIconLayoutParams.marginStart + layoutMarginIconLayoutParams.marginEnd +
                            snackbarIcon.context.resources.getDimensionPixelSize(R.dimen.snack_icon_margin)
                val layoutMarginTextLayoutParams =
                    snackbarText.layoutParams as ViewGroup.MarginLayoutParams
                layoutMarginTextLayoutParams.marginStart = iconStartMargin
                // The params are assigned back to the view because editing the margin object alone
                // does not request a new layout.
                snackbarText.layoutParams = layoutMarginTextLayoutParams
            }

            // Forwards the violation to the policy's listener.
            5 -> {
                val policy = firstArg as FragmentStrictMode.Policy
                val violation = secondArg as Violation
                policy.listener.onViolation(violation)
            }

            // Asks the monitor's listener to refresh the playlist carried by the event.
            6 -> {
                val playlistMonitor = firstArg as PlaylistMonitor
                val event = secondArg as PlaylistRefreshEvent
                playlistMonitor.listener.onPlaylistRefreshRequired(event.playlist)
            }

            // The download runs synchronously on whatever thread runs this runnable. Any Exception
            // completes the task with that exception instead of escaping run.
            7 -> {
                val imageDownload = firstArg as ImageDownload
                val completionSource = secondArg as TaskCompletionSource<Any?>
                try {
                    val result = imageDownload.blockingDownload()
                    completionSource.setResult(result)
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }

            // Checks that the activity's current lifecycle stage is one of the desired stages;
            // otherwise the check fails with a message naming both.
            8 -> {
                val activity = firstArg as Activity
                val desiredStages = secondArg as HashSet<Any?>
                val currentStage = ActivityLifecycleMonitorRegistry
                    .getInstance()
                    .getLifecycleStageOf(activity)
                Checks.checkState(
                    desiredStages.contains(currentStage),
                    "Activity's stage must be %s but was %s",
                    desiredStages,
                    currentStage
                )
            }

            // Passes the reporter and the error details to the static a of L0.
            9 -> {
                val pluginReporter = firstArg as io.appmetrica.analytics.impl.L0
                val error = secondArg as PluginErrorDetails
                io.appmetrica.analytics.impl.L0.a(pluginReporter, error)
            }

            // Release and onFinished sit in finally, so the semaphore is returned even when the
            // runnable throws; the exception still propagates afterwards.
            10 -> {
                val semaphoreRunner = firstArg as SemaphoreRunner
                val runnable = secondArg as Runnable
                val semaphore = semaphoreRunner.semaphore
                try {
                    runnable.run()
                } finally {
                    semaphore.release()
                    semaphoreRunner.onFinished()
                }
            }

            // Delivers a batch of locations only while the relay has a target; with a null target
            // the locations are dropped.
            11 -> {
                val relay = firstArg as LocationRelay
                val locations = secondArg as List<Location>
                relay.target?.let { it.listener.onLocationChanged(locations) }
            }

            // Single-location form of code 11, likewise dropped when there is no target.
            12 -> {
                val relay = firstArg as LocationRelay
                val location = secondArg as Location
                relay.target?.let { it.listener.onLocationChanged(location) }
            }

            // Applies the consumer to the browser listener.
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = firstArg as Consumer<MediaBrowser.Listener>
                listener.accept(secondArg as MediaBrowser.Listener)
            }

            // Stores the browser on the future and completes the future with it only if accepted
            // is already set. A BrowserRunnable is then registered on the future through a
            // BrowserFutureExecutor.
            14 -> {
                val browserFuture = firstArg as MediaBrowserFuture
                val browser = secondArg as MediaBrowser
                browserFuture.browser = browser
                if (browserFuture.accepted) {
                    browserFuture.set(browser)
                }
                browserFuture.addListener(
                    BrowserRunnable(browserFuture, browser, 1),
                    BrowserFutureExecutor(browserFuture, 1)
                )
            }

            // Reads from the source into the format holder, using B and flags 0, and stores the
            // returned read result in H.
            15 -> {
                val mediaCodecRenderer = firstArg as MediaCodecRenderer
                val formatHolder = secondArg as FormatHolder
                mediaCodecRenderer.H.set(
                    mediaCodecRenderer.readSource(
                        formatHolder,
                        mediaCodecRenderer.B,
                        0
                    )
                )
            }

            // Builds a compat controller from a and the session token and stores it in j. It then
            // registers e as the callback, with the f of x().
            16 -> {
                val controllerHolder = firstArg as androidx.media3.session.D
                val token = secondArg as MediaSessionCompat.Token
                val compat = MediaControllerCompat(controllerHolder.a, token)
                controllerHolder.j = compat
                compat.registerCallback(
                    controllerHolder.e,
                    controllerHolder.x().f
                )
            }

            // Must run on the controller's application looper, which is checked first. The same
            // layout is then reported to the listener three times, in this order: custom layout
            // set, custom layout changed, media button preferences changed.
            17 -> {
                val controllerHolder = firstArg as androidx.media3.session.D
                val mediaItemHolder = secondArg as MediaItemHolder
                val layoutParams = mediaItemHolder.layout
                val controller = controllerHolder.x()
                Preconditions.checkState(Looper.myLooper() == controller.applicationLooper)
                val listener = controller.e
                listener.onSetCustomLayout(controllerHolder.x(), layoutParams)
                listener.onCustomLayoutChanged(controllerHolder.x(), layoutParams)
                listener.onMediaButtonPreferencesChanged(controllerHolder.x(), layoutParams)
            }

            // Propagates cancellation: if the settable future was cancelled, each non-null future
            // in the list is cancelled without interruption. When it was not cancelled, nothing
            // happens.
            18 -> {
                val future = firstArg as SettableFuture<*>
                val futures = secondArg as ArrayList<ListenableFuture<*>?>
                if (future.isCancelled) {
                    for (f in futures.indices) {
                        if (futures[f] != null) {
                            futures[f]!!.cancel(false)
                        }
                    }
                }
            }

            // Serves every queued browse request in order. Paging values are read from each
            // request's extras, and the answer is sent through the request's result once the
            // library call completes.
            19 -> {
                val mediaService = firstArg as androidx.media3.session.F
                val queue = secondArg as ArrayList<*>
                val legacyStub = mediaService.d
                val session = legacyStub.p
                for (queueSize in queue.indices) {
                    val iter = queue[queueSize] as androidx.media3.session.I
                    val extras: Bundle? = iter.d
                    val result = iter.e
                    var page: Int
                    var pageSize: Int
                    // Reading extras can unparcel them. A BadParcelableException answers this
                    // request with null and moves on to the next request.
                    try {
                        // Missing extras ask for everything: page 0 with an unbounded page size.
                        if (extras == null) {
                            page = 0
                            pageSize = Int.MAX_VALUE
                        } else {
                            // The class loader of session.f is set before reading, so any
                            // parcelable extras unparcel with it.
                            extras.classLoader = session.f.classLoader
                            page = extras.getInt("android.media.browse.extra.PAGE", -1)
                            pageSize = extras.getInt("android.media.browse.extra.PAGE_SIZE", -1)
                        }
                    } catch (e: BadParcelableException) {
                        result.sendResult(null)
                        continue
                    }
                    // Invalid paging values fall back to the whole list; for example, page 2 with
                    // size 0 becomes page 0 with size Int.MAX_VALUE. A missing key reads as -1 and
                    // takes the same path.
                    if (page < 0 || pageSize < 1) {
                        page = 0
                        pageSize = Int.MAX_VALUE
                    }
                    val params = androidx.media3.session.h_2.i(
                        session.f,
                        extras
                    )
                    // Calls T with the request's a and c, the paging values and params, then maps
                    // its future through LibraryResultFunction.
                    val future = Util.transformFutureAsync(
                        legacyStub.p.T(
                            iter.a,
                            iter.c,
                            page,
                            pageSize,
                            params
                        ),
                        LibraryResultFunction(legacyStub, 1)
                    )
                    // With the direct executor, FutureResultRunnable runs on whichever thread
                    // completes the future, so the reply goes out without another thread hop.
                    future.addListener(
                        FutureResultRunnable(future, result, 2),
                        MoreExecutors.directExecutor()
                    )
                }
            }

            // Forwards the event to d's reportTrackChangeEvent.
            20 -> {
                val listener = firstArg as MediaMetricsListener
                val trackChangeEvent = secondArg as TrackChangeEvent
                listener.d.reportTrackChangeEvent(trackChangeEvent)
            }

            // Forwards the metrics to d's reportPlaybackMetrics.
            21 -> {
                val listener = firstArg as MediaMetricsListener
                val playbackMetrics = secondArg as PlaybackMetrics
                listener.d.reportPlaybackMetrics(playbackMetrics)
            }

            // Removes the provider entry by id. A message is sent through
            // MediaRouteProviderService.d with the fixed codes shown only if an entry was removed
            // and a descriptor is present.
            22 -> {
                val service = firstArg as androidx.mediarouter.media.w
                val providerId = secondArg as String
                val provider = service.l.remove(providerId)
                if (provider != null) {
                    val descriptor =
                        service.m.a.mediaRouteProvider!!.descriptor
                    if (descriptor != null) {
                        MediaRouteProviderService.d(
                            service.b,
                            5,
                            0, 0,
                            service.a(descriptor),
                            null
                        )
                    }
                }
            }

            // Passes the list to the consumer.
            23 -> {
                val stateList = firstArg as androidx.core.util.Consumer<ArrayList<*>>
                val remoteUserInfoList = secondArg as ArrayList<*>
                stateList.accept(remoteUserInfoList)
            }

            // Completes the settable future with the value returned by w().
            24 -> {
                val sessionImpl = firstArg as androidx.media3.session.V
                val future = secondArg as SettableFuture<Any?>
                future.set(sessionImpl.w())
            }

            // Updates the playback state from the player commands. The current timeline is sent to
            // h.z only when COMMAND_GET_TIMELINE is available; otherwise an empty timeline is
            // sent.
            25 -> {
                val callback = firstArg as androidx.media3.session.a0
                val playerCommands = secondArg as PlayerCommands
                callback.l.setPlaybackState(callback.b(playerCommands))
                callback.h.z(
                    if (playerCommands.availableCommands.contains(Player.COMMAND_GET_TIMELINE)) {
                        playerCommands.currentTimeline
                    } else {
                        androidx.media3.common.Timeline.EMPTY
                    }
                )
            }

            // future.get() blocks the running thread until the custom command finishes.
            // Cancellation maps to RESULT_INFO_SKIPPED, and execution or interruption failures map
            // to RESULT_ERROR_UNKNOWN, each logged. A null result fails checkNotNull and is not
            // caught here.
            26 -> {
                val future = firstArg as ListenableFuture<SessionResult>
                val resultReceiver = secondArg as ResultReceiver
                val result = try {
                    Preconditions.checkNotNull<SessionResult>(
                        future.get(),
                        "SessionResult must not be null"
                    )
                } catch (e: CancellationException) {
                    Log.w("MediaSessionLegacyStub", "Custom command cancelled", e)
                    SessionResult(SessionResult.RESULT_INFO_SKIPPED)
                } catch (e: ExecutionException) {
                    Log.w("MediaSessionLegacyStub", "Custom command failed", e)
                    SessionResult(SessionResult.RESULT_ERROR_UNKNOWN)
                } catch (e: InterruptedException) {
                    Log.w("MediaSessionLegacyStub", "Custom command failed", e)
                    SessionResult(SessionResult.RESULT_ERROR_UNKNOWN)
                }
                // In every handled case the receiver gets the result's code and extras.
                resultReceiver.send(result.resultCode, result.extras)
            }

            27 -> {
                val session = firstArg as androidx.media3.session.V
                val intent = secondArg as Intent
                var controllerInfo: MediaSession.ControllerInfo? = session.j()
                // The fallback's package name is taken from the intent's component, or is
                // MediaSessionService.SERVICE_INTERFACE when the intent has no component.
                if (controllerInfo == null) {
                    // No known controller: fall back to one built for the intent's package.
                    controllerInfo =
                        MediaSession.ControllerInfo(
                            MediaSessionManager.RemoteUserInfo(
                                intent.component?.packageName
                                    ?: MediaSessionService.SERVICE_INTERFACE, -1, -1
                            ),
                            1009002300,
                            8,
                            false,
                            null,
                            Bundle.EMPTY,
                            0,
                            false
                        )
                }

                // session.v decides whether the media button intent is handled; a false result
                // only leads to a debug log.
                if (!session.v(controllerInfo, intent)) {
                    Log.d("MSessionService", "Ignored unrecognized media button intent.")
                }
            }

            // Removes the session's entry from h of a(null) and, if one existed, releases its
            // controller future. session.a.x is cleared in either case.
            28 -> {
                val mediaService = firstArg as MediaSessionService
                val session = secondArg as MediaSession
                val listenableFuture =
                    mediaService.a(null)
                        .h.remove(session) as ControllerFutureHolder?
                if (listenableFuture != null) {
                    MediaController.releaseFuture(listenableFuture.future)
                }
                session.a.x = null
            }

            else -> {
                // Every other code, including unknown and negative ones, lands here and stores the
                // provider as i on the object returned by a.
                val mediaService = firstArg as MediaSessionService
                val mediaNotificationProvider = secondArg as MediaNotification.Provider
                mediaService.a(mediaNotificationProvider).i = mediaNotificationProvider
            }
        }
    }
}
