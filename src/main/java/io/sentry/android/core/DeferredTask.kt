/*
 * Defers a call so it can run later, for example on another thread. The call is fixed at
 * construction by kind, a target, an argument and a timestamp. run casts the target and argument
 * to the types that kind expects and passes the stored timestamp on, so the call sees the time it
 * was given rather than the time it runs. The secondary constructors only change argument order or
 * fix the kind.
 */
package io.sentry.android.core

import android.content.res.Configuration
import androidx.media3.common.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.my.tracker.ads.AdEvent
import com.my.tracker.miniapps.MiniAppEvent
import com.my.tracker.obfuscated.e0
import io.sentry.Breadcrumb
import io.sentry.Hint
import io.sentry.SentryLevel
import io.sentry.android.core.internal.util.DeviceOrientations
import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.capture.CaptureStrategy
import io.sentry.android.replay.capture.f_2
import java.util.Locale
import kotlin.jvm.internal.Ref
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.ManifestManager
import valvovia.bK
import yads.fj3
import yads.mr0
import yads.su1
import yads.tu1

class DeferredTask : Runnable {

    val kind: Int
    val argument: Any?
    val target: Any?
    val timestamp: Long

    constructor(kind: Int, timestamp: Long, target: Any?, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.timestamp = timestamp
    }

    /**
     * Fixes the kind at 10, which run handles in its final else branch.
     */
    constructor(timestamp: Long, target: su1, argument: tu1) : this(10, timestamp, target, argument)

    /**
     * The kind comes last here but ends up in the same field as in the primary constructor.
     */
    constructor(target: Any?, timestamp: Long, argument: Comparable<*>?, x: Int) : this(x, timestamp, target, argument)

    override fun run() {
        val target = target
        val timestamp = timestamp
        when (kind) {
            // AppComponentsBreadcrumbsIntegration
            0 -> with (target as AppComponentsBreadcrumbsIntegration) {
                // Nothing is recorded when c is null. The orientation comes from the live
                // resources, not from the config argument. An unmapped orientation is logged as
                // "undefined", and the config travels only as a hint under
                // "android:configuration".
                val config = argument as Configuration?
                if (c != null) {
                    val configOrientation = DeviceOrientations.getOrientation(b.resources.configuration.orientation)
                    val orientation = if (configOrientation != null) configOrientation.name.lowercase(Locale.ROOT) else "undefined"
                    Breadcrumb(timestamp).also {
                        it.type = "navigation"
                        it.category = "device.orientation"
                        it.setData("position", orientation)
                        it.level = SentryLevel.INFO
                        val hint = Hint().also { hint -> hint["android:configuration"] = config }
                        c!!.addBreadcrumb(it, hint)
                    }
                }
            }
            // BufferCaptureStrategy
            1 -> with (target as BufferCaptureStrategy) {
                // The argument first stores the segment into the cache with the timestamp. Without
                // a cache this step and the rotate are skipped, and screenAtStart becomes null.
                val store = argument as Function2<ReplayCache, Long, *>
                cache?.let { store.invoke(it, timestamp) }
                // The cutoff is the current time minus the error replay duration. For example, a
                // time of 100000 with a duration of 30000 gives 70000.
                val end = u.currentTimeMillis - s.sessionReplay.errorReplayDuration
                screenAtStart = cache?.rotate(end)
                val wereRemoved = Ref.BooleanRef()
                // w is filtered with a predicate built from the cutoff, this strategy and the
                // flag. Surviving segments are renumbered from 0 only when the flag ends up true.
                bK.removeAll(w, f_2(end, this, wereRemoved))
                if (wereRemoved.element) {
                    w.forEachIndexed { index, replaySegment ->
                        (replaySegment as CaptureStrategy.ReplaySegment.Created).segmentId = index
                    }
                }
            }
            // ManifestManager
            2 -> ManifestManager.c(target as ManifestManager, argument as java.util.ArrayList<*>, timestamp)
            // CrashlyticsCore
            3 -> with ((target as CrashlyticsCore).h) {
                val ndkWriter = n
                // The message and timestamp go to log i only when there is no n, or when n's f
                // flag is false.
                if (ndkWriter == null || !ndkWriter.f.get()) {
                    i.writeToLog(timestamp, argument as String)
                }
            }
            // ExoPlayer
            4 -> VideoRendererEventListener.EventDispatcher.d(target as VideoRendererEventListener.EventDispatcher, argument, timestamp)
            5 -> with (target as androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher) {
                // b must not be null here. castNonNull only changes the static type and performs
                // no check.
                Util.castNonNull(b).onRenderedFirstFrame(argument, timestamp)
            }
            6 -> e0.I(target as e0, argument as MiniAppEvent, timestamp)
            7 -> e0.n(target as e0, argument as String, timestamp)
            8 -> e0.J(target as e0, argument as AdEvent, timestamp)
            9 -> (target as fj3).a(argument, timestamp)
            else -> mr0.a(timestamp, target as Function0<*>, argument as Function0<*>)
        }
    }

}
