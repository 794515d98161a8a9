/*
 * The kind number picks one branch in run, which casts target to the type that branch needs and
 * acts on it. The actions include delivering player messages, reformatting list rows, notifying
 * listeners, cancelling futures and jobs, closing readers and streams, releasing resources and
 * unbinding a service. kind and target are the only state held.
 */
package valvovia

import android.text.TextUtils
import android.widget.CheckedTextView
import android.widget.ListView
import androidx.activity.FullyDrawnReporter
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.strictmode.Violation
import androidx.media3.exoplayer.MetadataRetrieverInternal
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper
import androidx.media3.session.MediaSessionService
import androidx.media3.ui.PlayerControlView
import androidx.paging.LivePagedList
import androidx.window.layout.WindowLayoutInfo
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper
import com.google.android.exoplayer2.util.Log
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.common.util.concurrent.Uninterruptibles
import gpm.tnt_premier.deeplink.presentationlayer.IProfileScreenFragment
import java.io.InputStream
import java.util.concurrent.Future
import kotlinx.coroutines.Job

/**
 * Runnable that performs one of several small tasks on [target], chosen by [kind].
 */
class ObjectDispatchTask private constructor(
    val kind: Int,
    val target: Any?,
) : Runnable {

    /**
     * Takes target first. Otherwise it matches the primary constructor with the two arguments
     * swapped.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)

    constructor(kind: Int, unused: Any?, target: Any?) : this(kind, target)

    /**
     * A target whose type does not match its kind fails with ClassCastException. Every kind above
     * 28 falls through to the PlayerControlView branch.
     */
    override fun run() {
        when (kind) {
            0 -> try {
                com.google.android.exoplayer2.e_2.b(target as PlayerMessage)
            } catch (e: ExoPlaybackException) {
                Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                // The checked exception is logged and then rethrown unchecked, so it leaves run on
                // whichever thread executes this task.
                throw RuntimeException(e)
            }
            1 -> try {
                androidx.media3.exoplayer.n.e(target as androidx.media3.exoplayer.PlayerMessage)
            } catch (e: androidx.media3.exoplayer.ExoPlaybackException) {
                androidx.media3.common.util.Log.e(
                    "ExoPlayerImplInternal",
                    "Unexpected error delivering message on external thread.",
                    e,
                )
                // Same logging and wrapping as kind 0, applied to the media3 player message.
                throw RuntimeException(e)
            }
            // Hands the consumer a layout whose feature list is empty.
            2 -> (target as Consumer<WindowLayoutInfo>).accept(WindowLayoutInfo(emptyList()))
            3 -> {
                val listView = target as ListView
                // Only rows currently laid out as children of the ListView change. Rows created
                // later keep their own line and ellipsis settings.
                val childCount = listView.childCount
                for (index in 0 until childCount) {
                    val child = listView.getChildAt(index)
                    if (child is CheckedTextView) {
                        child.setSingleLine(false)
                        child.maxLines = 2
                        child.ellipsize = TextUtils.TruncateAt.END
                    }
                }
            }
            4 -> (target as androidx.emoji2.text.j_2).b()
            5 -> {
                val listeners = (target as FragmentManager).o
                for (listener in listeners) {
                    listener.onBackStackChangeCancelled()
                }
            }
            // Throws the violation on the thread that runs this task instead of returning
            // normally.
            6 -> throw target as Violation
            7 -> {
                val reporter = target as FullyDrawnReporter
                // e is cleared and d and f are checked while holding the lock on c. So b is
                // invoked and fullyDrawnReported follows only when d is 0 and f is false at that
                // moment.
                synchronized(reporter.c) {
                    reporter.e = false
                    if (reporter.d == 0 && !reporter.f) {
                        reporter.b.invoke()
                        reporter.fullyDrawnReported()
                    }
                }
            }
            // Passing false means a task that is already running is not interrupted.
            8 -> (target as Future<*>).cancel(false)
            9 -> (target as androidx.mediarouter.media.j_2).p()
            10 -> {
                val request = target as androidx.mediarouter.media.g_2
                // The unselect, the release and the callback removal all happen before message 266
                // is posted, with arg1 set to 7.
                request.c.onUnselect(1)
                request.c.onRelease()
                request.e.removeCallbacks(request.f)
                request.h.a.obtainMessage(
                    266,
                    androidx.mediarouter.media.h_2(request.b, request.g),
                ).apply {
                    arg1 = 7
                }.sendToTarget()
            }
            11 -> (target as HlsSampleStreamWrapper.Callback).onPrepared()
            12 -> (target as PreparedListener).onPrepared()
            13 -> {
                (target as IProfileScreenFragment).handleUnavailableScreenResult()
            }
            14 -> {
                (target as Fragment).activity?.onBackPressed()
            }
            15 -> {
                val task = target as FutureExecutorTask
                try {
                    // Waits for the future even if this thread is interrupted. Any failure or
                    // cancellation is swallowed, so command executes however the future ended.
                    Uninterruptibles.getUninterruptibly(task.future)
                } catch (_: Throwable) {
                }
                task.command.execute()
            }
            // A null target is accepted and does nothing.
            16 -> (target as Job?)?.cancel()
            17 -> (target as LivePagedList<*>).d(true)
            18 -> {
                val listener = target as LocationListenerImpl
                // The pending request is cleared first, so it is already null when the listener
                // receives the null location.
                listener.pendingRequest = null
                listener.onLocationChanged(null)
            }
            19 -> {
                Utils.closeQuietly(target as JsonReader)
            }
            20 -> {
                Utils.closeQuietly(target as InputStream)
            }
            21 -> {
                val picker = target as MaterialTimePicker
                (picker.w as? com.google.android.material.timepicker.i_2)?.b()
            }
            22 -> (target as androidx.mediarouter.media.m).n = -1
            23 -> (target as androidx.mediarouter.media.F).b()
            24 -> {
                val service = target as MediaSessionService
                // The listener is read while holding the lock on b but is called after the lock is
                // released. A null listener is skipped.
                val listener = synchronized(service.b) {
                    service.h
                }
                listener?.onForegroundServiceStartNotAllowedException()
            }
            25 -> {
                val retriever = target as MetadataRetrieverInternal
                // h is released while holding the lock on e. A null h is skipped.
                synchronized(retriever.e) {
                    retriever.h?.release()
                }
            }
            26 -> {
                (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }
            27 -> {
                val connection = target as UnusedAppRestrictionsConnection
                // Fails with IllegalStateException if connected is false. The flag is cleared
                // before unbindService is called.
                check(connection.connected) { "bindService must be called before unbind" }
                connection.connected = false
                connection.context.unbindService(connection)
            }
            // Lowers w by one, with no check for a lower bound.
            28 -> (target as PlaybackVideoGraphWrapper).w--
            else -> (target as PlayerControlView).n()
        }
    }
}
