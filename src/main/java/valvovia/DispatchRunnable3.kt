/*
 * Runs one of eight branches chosen by kind, and unpacks first and second with unchecked casts
 * whose types depend on that kind. Kind 2 registers a NetworkChangeReceiver around an observer for
 * connectivity broadcasts. Kind 3 takes such a receiver, casts its target to an observer, maps the
 * active network to an integer code and reports it. The other branches set a playback state,
 * attach a media controller to a session, complete a select clause, send a transport event and
 * release a latch, deliver a typeface, or remove a fragment operation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.selects.SelectInstance

// Runs one of several small tasks; [kind] selects which one and how [first] and [second] are read.
class DispatchRunnable3(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {

    /**
     * If first or second has the wrong type for the given kind, a ClassCastException is thrown
     * before that branch does any work.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val holder0 = first as androidx.media3.session.a0
                val builder0 = second as PlaybackStateBuilder
                holder0.l.setPlaybackState(holder0.b(builder0))
            }

            1 -> {
                val holder = first as MediaSessionService
                val session = second as MediaSession
                val manager = holder.a(null)
                val service = manager.b
                val map = manager.h
                // A session already in map keeps its existing controller future, and only the
                // serviceHolder assignment below runs again.
                if (!map.containsKey(session)) {
                    val listener = androidx.media3.session.M(manager, service, session)
                    val connectionHints = Bundle()
                    connectionHints.putBoolean("androidx.media3.session.MediaNotificationManager", true)
                    val res = MediaController.Builder(service, session.token)
                        .setConnectionHints(connectionHints)
                        .setListener(listener)
                        .setApplicationLooper(Looper.getMainLooper())
                        .buildAsync()
                    val futureHolder = ControllerFutureHolder(res)
                    // The future is stored before its listener is attached, so a repeated dispatch
                    // for the same session finds it in map and does not build a second controller.
                    map.put(session, futureHolder)
                    // The completion callback runs on the executor manager.f, not on the thread
                    // that completes the future.
                    res.addListener(
                        io.sentry.android.core.internal.util.d_2(2, manager, res, listener, session),
                        manager.f
                    )
                }

                val serviceHolder = ServiceHolder(holder, 13)
                session.a.x = serviceHolder
            }

            2 -> {
                val observer = first as NetworkTypeObserver
                val ctx = second as Context
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                ctx.registerReceiver(NetworkChangeReceiver(observer, 0), filter)
            }

            3 -> {
                val receiver = first as NetworkChangeReceiver
                val ctx2 = second as Context
                val observer1 = receiver.target as NetworkTypeObserver
                val connectivityManagerSafely = ctx2.getSystemService("connectivity") as ConnectivityManager?
                var i = 0
                // Two cases leave i at 0: no ConnectivityManager is available, or reading
                // activeNetworkInfo throws a SecurityException.
                if (connectivityManagerSafely != null) {
                    var networkInfo: NetworkInfo? = null
                    // Without permission to read the network state the type stays unknown.
                    var permitted = true

                    try {
                        networkInfo = connectivityManagerSafely.activeNetworkInfo
                    } catch (e: SecurityException) {
                        permitted = false
                    }

                    if (permitted) {
                        if (networkInfo == null || !networkInfo.isConnected) {
                            i = 1
                        } else {
                            when (networkInfo.type) {
                                // For types 0, 4 and 5 the subtype decides the code. Subtype 13
                                // gives 5 and subtype 1 gives 3. Subtype 16 falls to the else and
                                // gives 6. Subtype 20 gives 9 only from SDK 29; below that, i
                                // stays 0.
                                0, 4, 5 -> when (networkInfo.subtype) {
                                    1, 2 -> i = 3
                                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> i = 4
                                    13 -> i = 5
                                    18 -> i = 2
                                    20 -> if (Build.VERSION.SDK_INT >= 29) {
                                        i = 9
                                    }
                                    else -> i = 6
                                }

                                1 -> i = 2
                                6 -> i = 5
                                9 -> i = 7
                                else -> i = 8
                            }
                        }
                    }
                }

                // From SDK 31, a code of 5 is not reported directly but is resolved again by
                // GroupSourceScope.resolveNetworkTypeApi31. For example, type 6 on SDK 33 takes
                // that path, while type 6 on SDK 30 reports 5.
                if (Build.VERSION.SDK_INT < 31 || i != 5) {
                    observer1.a(i)
                } else {
                    GroupSourceScope.resolveNetworkTypeApi31(ctx2, observer1)
                }
            }

            4 -> {
                val select = first as SelectInstance<*>
                // The Boolean returned by trySelect is dropped, so a clause that loses the
                // selection is not reported.
                select.trySelect(second as SelectResult, Unit)
            }

            5 -> {
                val task = first as ForcedSendTask
                val latch = second as CountDownLatch

                try {
                    // sendBlocking holds this thread until the send returns or throws, and the
                    // latch lets another thread wait for that moment.
                    ForcedSender.sendBlocking(task.transport, Priority.HIGHEST)
                } catch (e: Exception) {
                    // Sending is best effort; the latch is released either way.
                }

                latch.countDown()
            }

            6 -> {
                val callback = first as ResourcesCompat.FontCallback
                val typeface = second as Typeface
                callback.onFontRetrieved(typeface)
            }

            else -> {
                // Every kind other than 0 to 6 ends here, whatever its value.
                val controller = first as SpecialEffectsController
                val operation = second as androidx.fragment.app.J
                controller.b.remove(operation)
                controller.c.remove(operation)
            }
        }
    }
}
