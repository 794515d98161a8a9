/*
 * Runs location updates on a dedicated background thread that has its own Looper and holds a wake
 * lock for as long as it runs. startUpdates stops any earlier run, stores the listeners, wakes a
 * parked thread and starts a LocationRequestThread, which registers for the gps and/or network
 * providers by flag bits and loops until stopUpdates quits its looper. The looper field is shared:
 * the request thread publishes it, and stopUpdates takes and quits it under the object monitor.
 * After its loop ends, a thread whose stage listener is inactive parks on the lock condition until
 * signalled or replaced.
 */
package com.misavel.prevention

import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class GpsLocationRequester(
    val appContext: AppContext,
    val locationManager: LocationManager?
) {

    /**
     * Bit flags for startUpdates; bothFlags is gpsFlag or networkFlag (1 or 2 = 3), selecting both
     * providers.
     */
    companion object {
        var gpsFlag = 1
        var networkFlag = 2
        var bothFlags = 3
    }

    /**
     * Null means there is no running loop to stop.
     */
    @Volatile
    var looper: Looper? = null

    @Volatile
    private var requestThread: LocationRequestThread? = null

    private lateinit var locationListener: LocationListener
    private lateinit var stageListener: StageListener

    /**
     * True while a request thread waits in waitWhileStopped; signalWaiters clears it under the
     * lock.
     */
    var waiting = false
    private val lock: ReentrantLock = ReentrantLock()
    private val condition: Condition

    fun startUpdates(
        flags: Int,
        locationListener: LocationListener,
        minTimeMs: Int,
        minDistance: Int,
        stageListener: StageListener
    ): Boolean {
        // Zero selects no provider, so nothing is stopped or started.
        if (flags == 0) {
            return false
        }
        // The previous looper is taken and quit, so that stopUpdates does nothing until the new
        // thread publishes its own looper.
        stopUpdates()
        this.locationListener = locationListener
        this.stageListener = stageListener
        val thread = LocationRequestThread(flags, minTimeMs, minDistance)
        requestThread = thread
        // requestThread already names the new thread here, so a woken older thread sees itself
        // superseded and leaves its wait.
        signalWaiters()
        thread.start()
        return true
    }

    fun signalWaiters() {
        lock.withLock {
            waiting = false
            condition.signal()
        }
    }

    fun stopUpdates() {
        // The unsynchronized read skips the monitor when there is nothing to stop; the recheck
        // inside it lets only one caller take the looper, so removeUpdates and quit run once per
        // looper.
        val stoppedLooper = if (looper != null) {
            synchronized(this) {
                if (looper != null) {
                    looper!!.also { looper = null }
                } else {
                    null
                }
            }
        } else {
            null
        }
        if (stoppedLooper != null) {
            // Quitting the looper makes Looper.loop return in the request thread.
            locationManager?.removeUpdates(locationListener)
            stoppedLooper.quit()
        }
    }

    fun waitWhileStopped() {
        lock.withLock {
            waiting = true
            // The condition is tested again after every wake-up, so a spurious wake-up or a
            // swallowed interrupt keeps the thread waiting.
            while (waiting && !isSuperseded()) {
                // Interruptions are ignored; keep waiting until signalled
                runCatching {
                    condition.await()
                }
            }
        }
    }

    private fun isSuperseded(): Boolean {
        val current = Thread.currentThread()
        return current is LocationRequestThread && current !== requestThread
    }

    init {
        condition = lock.newCondition()
    }

    private inner class LocationRequestThread(
        private val flags: Int,
        private val minTimeMs: Int,
        private val minDistance: Int
    ) : Thread() {

        /**
         * Stays false if both provider requests fail or the flags match neither provider, and then
         * the loop is skipped.
         */
        @Volatile
        private var running: Boolean = false

        override fun run() {
            val wakeLock = SystemServiceProvider.instance.acquireWakeLock(appContext, "KfpGpsWakeLock")
            try {
                // The looper is published before the requests, so stopUpdates can already quit it
                // while they are made.
                Looper.prepare()
                looper = Looper.myLooper()
                try {
                    if ((flags and gpsFlag) != 0) {
                        locationManager?.requestLocationUpdates(
                            "gps",
                            minTimeMs.toLong(),
                            minDistance.toFloat(),
                            locationListener
                        )
                        running = true
                    }
                } catch (th: Throwable) {
                    // Request failures are ignored
                }
                try {
                    if ((flags and networkFlag) != 0) {
                        locationManager?.requestLocationUpdates(
                            "network",
                            minTimeMs.toLong(),
                            minDistance.toFloat(),
                            locationListener
                        )
                        running = true
                    }
                } catch (th2: Throwable) {
                    // Request failures are ignored
                }
                if (running) {
                    stageListener.reset()
                    Looper.loop()
                }
                if (!stageListener.isActive()) {
                    waitWhileStopped()
                }
            } finally {
                // The wake lock is released whether the thread ends normally or by an exception.
                SystemServiceProvider.instance.releaseWakeLock(wakeLock)
            }
        }
    }
}
