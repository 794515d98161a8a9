/*
 * Tracks which displays exist and turns each addition or removal into a screen-share packet. An
 * Init event registers a display listener on a dedicated handler thread. Foreground transitions,
 * changes of the sending period and a scheduled alarm rescan the display list against
 * knownDisplayIds. Each detected change is queued in pendingEvents and announced to the counter
 * manager with a CountEvent. A later IntValueEvent supplies the packet id for the oldest queued
 * event, and delivery results for that id reach the Init caller's callback. Methods that touch the
 * display set are synchronized because listener callbacks arrive on the handler thread.
 */
package com.misavel.prevention

import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.HandlerThread
import android.view.Display
import com.misavel.prevention.ScreenShareStatus.INITIAL_DISPLAYS
import com.misavel.prevention.ScreenShareStatus.ON_DISPLAY_ADDED
import com.misavel.prevention.ScreenShareStatus.ON_DISPLAY_REMOVED
import com.misavel.prevention.mobile_kit.results.KfpResult
import com.misavel.prevention.mobile_kit.results.ScreenShareResult
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Watches display changes and reports them as screen share events.
 */
class ScreenShareMonitor constructor(
    val currentTime: Clock2,
    val displayManager: DisplayManager?,
    val alarmClock: RequestBase,
    val appLifecycleTracker: BaseEventEmitter,
    val eventsCounterManager: EventsCounterBase,
    val eventsManager: HandlerAction,
    configManager: BaseAction,
    val resultHandler: BaseEventHandler,
    eventCommonParametersManager: BaseStateEvent,
    preferencesManager: PreferencesSyncer,
) : InitializationRequest(configManager, eventCommonParametersManager, preferencesManager), DisplayManager.DisplayListener {

    companion object {
        /**
         * Alarm id created once in the companion and shared by every monitor through the single
         * DisplayAlarm object.
         */
        private val DEFAULT_ALARM_ID = RequestBase.newAlarmId()
    }

    object DisplayAlarm : RequestBase.AlarmMessage(DEFAULT_ALARM_ID)

    /**
     * Display ids seen at the last scan or listener callback; only the synchronized methods read
     * or change it.
     */
    private val knownDisplayIds = HashSet<Int>()
    /**
     * A concurrent queue, because listener callbacks add to it on the handler thread while
     * sendPacket polls it.
     */
    private val pendingEvents = ConcurrentLinkedQueue<ScreenShareEventData>()
    /**
     * Packet ids sent but not yet confirmed; a failed delivery keeps its id so that a later
     * success can still be reported.
     */
    private val sentPacketIds = kotlin.collections.LinkedHashSet<Int>()

    /**
     * Set by Init; final results clear it, while Init and ResendAfterNetworkError keep it.
     */
    private var resultCallback: ((ScreenShareResult) -> Unit)? = null
    private var lastInterval = 0.seconds

    private val handlerThread = HandlerThread("A7:HandlerThread")
    private var handler: Handler? = null
    /**
     * initReported guards the one-time Init notification in onExecute, and initialized guards the
     * one-time registration in handle.
     */
    private var initReported = AtomicBoolean(false)
    private var displaysInitialized = false
    private var initialized = AtomicBoolean(false)
    /**
     * Start of the last display scan; ZERO means no scan has happened yet.
     */
    private var lastScanTime = Duration.ZERO

    override suspend fun handle(v: Event2, q: ActorBase) {
        when (v) {
            is Init -> {
                val callback = v.resultCallback
                // Only the first Init registers anything; every later one gets AlreadyInit, even
                // if the first found no display manager.
                if (initialized.compareAndSet(false, true)) {
                    val display = displayManager
                    if (display != null) {
                        resultCallback = callback
                        send(InitEvent, resultHandler)
                        send(InitEvent2, appLifecycleTracker)
                        registerHandlers()
                        // The thread must be started before its looper is read, because getLooper
                        // returns null for a thread that is not alive.
                        handlerThread.start()
                        handler = Handler(handlerThread.looper)
                        display.registerDisplayListener(this, handler)
                    } else {
                        callback?.invoke(ScreenShareResult.NoDisplayManager)
                    }
                } else {
                    callback?.invoke(ScreenShareResult.AlreadyInit)
                }
            }
            is ActivityStateEvent -> when (v.state) {
                AppState.FOREGROUND -> {
                    // Returning to the foreground triggers a rescan, throttled inside
                    // initDisplays.
                    initDisplays()
                }

                else -> {}
            }
            is DisplayAlarm -> {
                checkDisplays()
            }
            is IntValueEvent -> {
                // The value is used as the packet id for the next queued event.
                sendPacket(v.value)
            }
            is KfpResultEvent -> {
                val r = v.result
                when (r) {
                    is KfpResult.PacketDelivered -> {
                        // Success is reported only for ids this monitor sent, and removing the id
                        // makes each packet report at most once.
                        if (sentPacketIds.remove(r.packet.headers.id())) {
                            notifyResult(ScreenShareResult.Success)
                        }
                    }
                    is KfpResult.PacketNotDelivered -> {
                        if (sentPacketIds.contains(r.packet.headers.id())) {
                            // The id stays recorded and the callback is kept, so a later delivery
                            // of the same packet can still report Success.
                            notifyResult(ScreenShareResult.ResendAfterNetworkError, clear = false)
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                return super.handle(v, q)
            }
        }
    }

    /**
     * The default clears the callback, so a final result is delivered only once; pass false for
     * intermediate results.
     */
    fun notifyResult(result: ScreenShareResult, clear: Boolean = true) {
        resultCallback?.invoke(result)
        if (clear) {
            resultCallback = null
        }
    }

    fun enqueueEvent(y: ScreenShareEventData) {
        pendingEvents.add(y)
        // Only running monitors notify the counter; events queued while not running wait for
        // schedulePendingEvents in onExecute.
        if (isRunning) {
            send(
                Event.CountEvent,
                eventsCounterManager,
            )
        }
    }

    fun sendPacket(packetId: Int) {
        // Takes the oldest queued event; when the queue is empty the packet id is neither recorded
        // nor used.
        val y = pendingEvents.poll()
        if (y == null) {
            // do nothing
        } else {
            sentPacketIds.add(packetId)
            send(SendPacketEvent(ScreenShareEvent(y, packetId, commonParameters)), eventsManager)
        }
    }

    @Synchronized
    fun updateKnownDisplays(displays: Array<Display>?) {
        // Replaces the set rather than merging into it; a null array leaves it empty.
        knownDisplayIds.clear()

        if (displays != null) {
            for (display in displays) {
                knownDisplayIds.add(display.displayId)
            }
        }
    }

    override suspend fun onExecute() {
        // Example: the first run with a 30s period differs from the initial 0s, so lastInterval
        // becomes 30s and initDisplays runs. With a 0s period the rescan never happens here.
        if (config.screenShareEventEnabled) {
            if (initReported.compareAndSet(false, true)) {
                notifyResult(ScreenShareResult.Init, false)
            }
            // Comparing with true treats a null isBlocked as not blocked.
            val isBlocked = preferences.isBlocked == true
            if (isBlocked) {
                notifyResult(ScreenShareResult.BadRegion)
            } else {
                val currentInterval = config.statisticsSendingAttemptsPeriod
                if (lastInterval != currentInterval) {
                    lastInterval = currentInterval
                    initDisplays()
                }
                schedulePendingEvents()
            }
        } else {
            notifyResult(ScreenShareResult.DisabledInConfig)
        }
    }

    @Synchronized
    fun checkDisplays() {
        // Example: known {0,1} and current {0,2}. Display 2 is queued as added, removeAll leaves
        // {1}, which is queued as removed, and the set then becomes {0,2}.
        val displays = displayManager?.displays
        if (displays != null) {
            val knownDisplays = HashSet<Int>()
            for (display in displays) {
                val displayId = display.displayId
                knownDisplays.add(displayId)
                if (!knownDisplayIds.contains(displayId)) {
                    enqueueEvent(ScreenShareEventData(displays, ON_DISPLAY_ADDED, displayId))
                }
            }
            // report only disconnected displays from current checking
            knownDisplayIds.removeAll(knownDisplays)
            for (displayId in knownDisplayIds) {
                enqueueEvent(ScreenShareEventData(displays, ON_DISPLAY_REMOVED, displayId))
            }
            updateKnownDisplays(displays)
        }
    }

    @Synchronized
    private fun initDisplays() {
        // All three conditions must hold; otherwise the call does nothing and lastScanTime stays
        // unchanged.
        val currentlyActive = isReady
        val enabledInConfig = config.screenShareEventEnabled
        val isNotBad = preferences.isBlocked != true
        if (currentlyActive && enabledInConfig && isNotBad) {
            // scan displays at most once per second
            if (lastScanTime == Duration.ZERO || currentTime.now() - lastScanTime >= 1.seconds) {
                // save the new time when the display scan started
                lastScanTime = currentTime.now()
                // Example: scans at 10.0s and 10.4s mean the second is skipped, while one at 11.0s
                // passes. The first accepted scan records the displays, queues one
                // INITIAL_DISPLAYS event with id 0 and sends DisplayAlarm with lastInterval to the
                // alarm clock. Later scans only compare against the known set.
                if (!displaysInitialized) {
                    val displays = displayManager?.displays
                    updateKnownDisplays(displays)
                    enqueueEvent(ScreenShareEventData(displays, INITIAL_DISPLAYS, 0))
                    send(
                        MessageEvent(lastInterval, DisplayAlarm, null),
                        alarmClock
                    )
                    displaysInitialized = true
                } else {
                    checkDisplays()
                }
            }
        }
    }

    private fun schedulePendingEvents() {
        // A single CountEvent is sent however many events are waiting.
        if (pendingEvents.isNotEmpty()) {
            send(
                Event.CountEvent,
                eventsCounterManager,
            )
        }
    }

    @Synchronized
    override fun onDisplayAdded(displayId: Int) {
        val dm = displayManager
        if (dm != null) {
            // Recording the id here means the next checkDisplays will not report this display as
            // added again.
            knownDisplayIds.add(displayId)
            enqueueEvent(ScreenShareEventData(dm.displays, ON_DISPLAY_ADDED, displayId))
        }
    }

    override fun onDisplayChanged(displayId: Int) {
    }

    @Synchronized
    override fun onDisplayRemoved(displayId: Int) {
        val dm = displayManager
        if (dm != null) {
            // Dropping the id here means the next checkDisplays will not report this display as
            // removed again.
            knownDisplayIds.remove(displayId)
            enqueueEvent(ScreenShareEventData(dm.displays, ON_DISPLAY_REMOVED, displayId))
        }
    }
}
