/*
 * Detects new screenshots by watching the "Screenshots" subfolders of the public Pictures and DCIM
 * directories, and turns each file creation into a count event. Screenshot packets are then
 * requested, and their delivery outcome is reported through one stored result callback. An Init
 * event stores the callback, notifies the result handler and lifecycle tracker, and starts the
 * observers. Foreground and background events then start and stop the observers. onExecute reacts
 * to configuration by reporting Init, BadRegion or DisabledInConfig, and it replays a file event
 * that arrived before configuration was ready.
 */
package com.misavel.prevention

import android.os.Environment
import android.os.FileObserver

import com.misavel.prevention.mobile_kit.results.KfpResult
import com.misavel.prevention.mobile_kit.results.ScreenshotResult

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

internal class ScreenshotManager(
    private val appLifecycleTracker: AppLifecycleTracker,
    private val eventsCounterManager: EventsCounterManager,
    private val eventsManager: EventsManager,
    configManager: ConfigManager,
    private val resultHandler: KfpResultHandler,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesManager,
) : InitRequestBase(
    configManager,
    eventCommonParametersManager,
    preferencesManager,
) {
    private var callback: ((ScreenshotResult) -> Unit)? = null

    /**
     * Holds the ids of requested screenshot packets, matched against headers.counter on each
     * delivery result. An id is removed only on successful delivery, so an undelivered packet
     * keeps its id and can report again.
     */
    private val pendingIds = LinkedHashSet<Int>()

    private val observers = ArrayList<FileObserver>()
    private val directories = arrayOf(Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM)

    /**
     * initialized makes a second Init receive AlreadyInit. retryPending records a file event that
     * arrived before configuration. initNotified ensures the Init result fires once.
     */
    private val initialized = AtomicBoolean(false)
    private val retryPending = AtomicBoolean(false)
    private val initNotified = AtomicBoolean(false)

    private fun createObserver(dir: File) =
        object : FileObserver(dir.absolutePath) {
            override fun onEvent(event: Int, path: String?) {
                // event is a bitmask, so CREATE is tested with a bitwise and; all other file
                // events are ignored.
                if (event and CREATE != 0) {
                    onMediaChanged()
                }
            }
        }

    private fun onMediaChanged() {
        // Setting the flag keeps a screenshot taken before configuration from being lost, because
        // onExecute replays it once the config is ready.
        if (!isConfigured()) {
            retryPending.set(true)
            return
        }
        send(CountEvent, eventsCounterManager)
    }

    override suspend fun handle(event: Event, actor: Actor) {
        when (event) {
            is Init -> {
                val callback = event.resultCallback
                if (!initialized.compareAndSet(false, true)) {
                    callback?.invoke(ScreenshotResult.AlreadyInit)
                    return
                }
                this.callback = callback
                send(InitEvent, resultHandler)
                send(InitEvent2, appLifecycleTracker)
                startWatching()
                registerDependencies()
            }
            is ActivityStateEvent -> {
                when (event.state) {
                    AppState.FOREGROUND -> startWatching()
                    AppState.BACKGROUND -> stopWatching()
                    else -> {}
                }
            }
            is IntValueEvent -> requestScreenshot(event.value)
            is KfpResultEvent -> {
                when (val result = event.result) {
                    is KfpResult.PacketDelivered -> {
                        // remove returns true only when the id was pending, so an unrelated or
                        // repeated delivery does not report Success.
                        if (pendingIds.remove(result.packet.headers.counter)) {
                            notifyResult(ScreenshotResult.Success)
                        }
                    }
                    is KfpResult.PacketNotDelivered -> {
                        if (pendingIds.contains(result.packet.headers.counter)) {
                            // The callback is kept, with removeCallback set to false, so a later
                            // successful delivery of the same packet can still be reported.
                            notifyResult(ScreenshotResult.ResendAfterNetworkError, false)
                        }
                    }
                    else -> {}
                }
            }
            else -> super.handle(event, actor)
        }
    }

    private fun notifyResult(result: ScreenshotResult, removeCallback: Boolean = true) {
        callback?.invoke(result)
        // Terminal results clear the callback so that no further result reaches it.
        if (removeCallback) callback = null
    }

    fun requestScreenshot(id: Int) {
        pendingIds.add(id)
        send(SendPacketEvent(ScreenshotEvent(id, commonParameters)), eventsManager)
    }

    override suspend fun onExecute() {
        if (config.screenshotEventEnabled) {
            if (initNotified.compareAndSet(false, true)) {
                notifyResult(ScreenshotResult.Init, false)
            }
            if (preferences.isBadRegion() == true) {
                notifyResult(ScreenshotResult.BadRegion)
                stopWatching()
                return
            }
            // compareAndSet clears the flag atomically, so each pending event is replayed once.
            if (retryPending.compareAndSet(true, false)) {
                onMediaChanged()
            }
        } else {
            notifyResult(ScreenshotResult.DisabledInConfig)
            stopWatching()
        }
    }

    // Watches the public "Screenshots" folders for newly created files.
    fun startWatching() {
        if (!isConfigured()) return
        if (!config.screenshotEventEnabled) return
        if (preferences.isBadRegion() == true) return
        // A non-empty observers list means watching is already active, which prevents repeated
        // foreground events from adding duplicate observers.
        if (observers.isNotEmpty()) return

        for (name in directories) {
            val dir = File(Environment.getExternalStoragePublicDirectory(name), "Screenshots")
            // A failure to create the folder is swallowed, and an observer is still created for
            // that path.
            runCatching { if (!dir.exists()) dir.mkdirs() }
            val observer = createObserver(dir)
            observer.startWatching()
            observers.add(observer)
        }
    }

    fun stopWatching() {
        observers.forEach { it.stopWatching() }
        observers.clear()
    }
}
