/*
 * Times out stalled ad playback: startStuckTimer notes the start time and posts stuckRunnable to
 * the main looper after maxStuck milliseconds, and cancelStuckCheck withdraws it. Setting
 * isStopped makes both methods do nothing.
 */
package valvovia

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.media3.common.Player

import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.internal.AdStuckDataSource
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.internal.StuckPlaybackListener
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.internal.StuckHappenedRunnable

internal class StuckHandler(
    val dataSource: AdStuckDataSource,
    val player: Player,
    val maxStuck: Long
) {
    val stuckListener = StuckPlaybackListener(this)
    val stuckRunnable = StuckHappenedRunnable(this)
    /**
     * Null means no check is pending, so cancelStuckCheck skips the handler.
     */
    var stuckStartTime: Long? = null

    /**
     * Bound to the main looper, so the stuck runnable always runs on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())

    var isStopped = false

    fun startStuckTimer() {
        if (isStopped)
            return
        val logTag = dataSource.logTag
        stuckStartTime = SystemClock.elapsedRealtime()
        // Each call posts another copy; removeCallbacks drops every pending copy at once.
        handler.postDelayed(stuckRunnable, maxStuck)
    }

    // Drops a pending stuck check started by startStuckTimer.
    fun cancelStuckCheck() {
        if (!isStopped && stuckStartTime != null) {
            val currentTime = SystemClock.elapsedRealtime()
            val logTag = dataSource.logTag
            stuckStartTime = null
            handler.removeCallbacks(stuckRunnable)
        }
    }
}
