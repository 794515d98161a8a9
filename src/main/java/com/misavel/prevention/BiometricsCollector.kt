/*
 * Gathers motion sensor readings around selected touch events, groups them into batches and hands
 * each batch off as a packet. onExecute copies settings from config and sizes the three bounded
 * queues, and the Init event stores the result callback and registers dependencies. Each matching
 * touch either starts the sensors or is queued and rechecked 100 ms later, when nearby raw
 * readings are copied and a full set of touches becomes a batch. Batches wait in a FIFO until an
 * IntValueEvent supplies a packet id. Timed messages sent to alarmClock drive the stop, clear and
 * reattach steps.
 */
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.results.BiometricsResult
import com.misavel.prevention.mobile_kit.results.KfpResult
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class BiometricsCollector(
    private val rlbeEncoder: SensorCodec,
    private val sensorEventPublisher: ScreenListener,
    private val touchEventPublisher: TouchEventPublisher,
    private val appLifecycleTracker: BaseEventEmitter,
    private val eventsCounterManager: EventsCounterBase,
    private val eventsManager: HandlerAction,
    configManager: BaseAction,
    private val alarmClock: RequestBase,
    private val resultHandler: BaseEventHandler,
    eventCommonParametersManager: BaseStateEvent,
    preferencesManager: PreferencesSyncer
) : InitCallbackBase(configManager, eventCommonParametersManager, preferencesManager) {

    /**
     * Receives results and is dropped after the first one unless clearCallback is false, so only
     * Init and network-error results leave it in place.
     */
    private var touchCallback: ((BiometricsResult) -> Unit)? = null
    /**
     * Touches per batch, and the base for all queue capacities; it stays 0 until onExecute reads
     * config.
     */
    private var touchCountThreshold = 0
    /**
     * Passed to the sensor publisher and stored in every batch.
     */
    private var windowIndex: Int = 0
    private lateinit var touchEventRegex: Pattern
    /**
     * Source of the compiled touchEventRegex, kept so the pattern is recompiled only when the
     * configured source changes.
     */
    private var regexSource: String = ""
    /**
     * These queues are created on the first onExecute whose threshold differs from the stored one,
     * and resized after that.
     */
    private lateinit var touchEvents: BoundedQueue<TouchEvent>
    /**
     * Holds only the raw readings copied near queued touches, while rawSensorEvents fills from the
     * publisher whenever sensors run.
     */
    private lateinit var sensorEvents: BoundedQueue<SensorEvent2>
    private lateinit var rawSensorEvents: BoundedQueue<SensorEvent2>

    /**
     * Last activity context, reapplied once configuration arrives.
     */
    private var pendingContext: ActivityTracker? = null
    private val pendingBatches: Queue<BiometricsData> = LinkedList()
    private var sensorsStarted = AtomicBoolean(false)
    private val initialized = AtomicBoolean(false)
    private val initStarted = AtomicBoolean(false)
    private val collectionStarted = AtomicBoolean(false)
    /**
     * Set when a context arrived before configuration, so the next onExecute replays it.
     */
    private var restartPending = AtomicBoolean(false)
    /**
     * Packet ids sent but not yet confirmed delivered.
     */
    private val pendingPacketIds = mutableSetOf<Int>()

    private var flushDelay: Duration = Duration.ZERO
    private var sensorTimeout: Duration = Duration.ZERO
    private var clearDelay: Duration = Duration.ZERO

    private object ReattachMessage : RequestBase.AlarmMessage(FLUSH_MESSAGE_TYPE)
    private data class CollectSensorEventsMessage(val event: TouchEvent) : RequestBase.AlarmMessage(COLLECT_MESSAGE_TYPE)
    private object StopCollectionMessage : RequestBase.AlarmMessage(PROCESS_MESSAGE_TYPE)
    private object ClearBuffersMessage : RequestBase.AlarmMessage(STOP_MESSAGE_TYPE)

    /**
     * The disabled check runs before Init is reported, so a disabled config reports
     * DisabledInConfig and drops the callback.
     */
    override suspend fun onExecute() {
        if (!config.biometricsEnabled) {
            notifyResult(BiometricsResult.DisabledInConfig)
            return
        }
        /**
         * Init is reported at most once and keeps the callback for later results.
         */
        if (initStarted.compareAndSet(false, true)) {
            notifyResult(BiometricsResult.Init, clearCallback = false)
        }
        /**
         * A bad region returns before any config is copied into fields.
         */
        if (preferences.badRegion == true) {
            notifyResult(BiometricsResult.BadRegion)
            return
        }

        windowIndex = config.windowIndex
        flushDelay = config.flushDelay
        if (regexSource != config.regexSource) {
            // An invalid configured pattern falls back to matching touch-down events.
            regexSource = config.regexSource.also {
                touchEventRegex = runCatching { Pattern.compile(it) }.getOrNull()
                    ?: Pattern.compile("(?i).*?(down)")
            }
        }
        sensorTimeout = config.sensorTimeout
        clearDelay = config.clearDelay

        if (touchCountThreshold != config.touchCountThreshold) {
            touchCountThreshold = config.touchCountThreshold
            if (::touchEvents.isInitialized) touchEvents.capacity = touchCountThreshold
            else touchEvents = BoundedQueue(touchCountThreshold)
            // With a threshold of 5, the touch queue holds 5 and each sensor queue holds 1000.
            val sensorCapacity = touchCountThreshold * 200
            if (::sensorEvents.isInitialized) sensorEvents.capacity = sensorCapacity
            else sensorEvents = BoundedQueue(sensorCapacity)
            if (::rawSensorEvents.isInitialized) rawSensorEvents.capacity = sensorCapacity
            else rawSensorEvents = BoundedQueue(sensorCapacity)
        }

        /**
         * ClearStateEvent goes out only on the first onExecute that gets this far.
         */
        if (collectionStarted.compareAndSet(false, true)) {
            appLifecycleTracker send ClearStateEvent
        }

        if (restartPending.compareAndSet(true, false)) {
            handlePendingContext(pendingContext)
        }
    }

    override suspend fun handle(v: Event, sender: ActorBase) {
        when (v) {
            is InitCallbackBase.Init -> {
                val cb = v.resultCallback
                // A repeated Init answers only its own callback with AlreadyInit and leaves the
                // stored callback unchanged.
                if (initialized.compareAndSet(false, true)) {
                    touchCallback = cb
                    resultHandler send InitEvent
                    appLifecycleTracker send InitEvent2
                    registerDependencies()
                } else {
                    cb?.invoke(BiometricsResult.AlreadyInit)
                }
            }
            is ActivityWrapperEvent -> updatePendingContext(v.activityWrapper)
            is ActivityStateEvent -> onLifecycleChanged(v.state, v.activityWrapper)
            is IntValueEvent -> sendBatch(v.value)
            is KfpResultEvent -> when (val sendResult = v.result) {
                is KfpResult.PacketDelivered ->
                    if (pendingPacketIds.remove(sendResult.packet.packetId.value))
                        // Removing the id means a second delivery notice for the same packet
                        // reports nothing.
                        notifyResult(BiometricsResult.Success)
                is KfpResult.PacketNotDelivered ->
                    if (pendingPacketIds.contains(sendResult.packet.packetId.value))
                        // The id stays tracked, so a later delivery of the same packet still
                        // reports Success.
                        notifyResult(BiometricsResult.ResendAfterNetworkError, clearCallback = false)
                else -> Unit
            }
            is CollectSensorEventsMessage -> processTouchEvent(v.event)
            is ClearBuffersMessage -> clearRawSensorEvents()
            is ReattachMessage -> registerTouchListener()
            is StopCollectionMessage -> stopCollection()
            else -> super.handle(v, sender)
        }
    }

    private fun notifyResult(result: BiometricsResult, clearCallback: Boolean = true) {
        touchCallback?.invoke(result)
        if (clearCallback) touchCallback = null
    }

    private fun updatePendingContext(context: ActivityTracker?) {
        pendingContext = context
        registerTouchListener()
    }

    /**
     * Other app states are ignored and leave pendingContext unchanged.
     */
    private fun onLifecycleChanged(state: AppState, context: ActivityTracker?) {
        if (state == AppState.FOREGROUND || state == AppState.ACTIVITY_RESUMED) {
            pendingContext = context
            handlePendingContext(context)
        }
    }

    private fun processTouchEvent(touchEvent: TouchEvent) {
        collectNearbySensorEvents(touchEvent)
        flushIfFull()
    }

    private fun handlePendingContext(context: ActivityTracker?) {
        // An unconfigured actor defers by setting restartPending, which onExecute checks.
        if (!isConfigured()) {
            restartPending.set(true)
            return
        }
        if (!config.biometricsEnabled || preferences.badRegion == true) {
            unregisterTouchListener()
            return
        }
        touchEventPublisher updateContext context
    }

    /**
     * With no batch queued, the packet id is ignored and not tracked.
     */
    private fun sendBatch(packetId: Int) {
        pendingBatches.poll()?.let { batch ->
            pendingPacketIds.add(packetId)
            eventsManager send SendPacketEvent(BiometricsEvent(batch, packetId, commonParameters))
        }
    }

    // Keeps the raw sensor events recorded within 100 ms of the touch.
    private fun collectNearbySensorEvents(touchEvent: TouchEvent) {
        // The collect message runs 100 ms after the touch, so readings up to 100 ms later have
        // already arrived; for a touch at 1000, tgen 900 to 1100 is kept.
        rawSensorEvents.toList()
            .filter { abs(touchEvent.generationTime - it.tgen) <= 100L }
            .forEach { sensorEvents.offerItem(it) }
    }

    /**
     * Stops touch input until ReattachMessage fires after flushDelay and registers the listener
     * again.
     */
    private fun scheduleFlush() {
        unregisterTouchListener()
        alarmClock send MessageEvent(flushDelay, ReattachMessage)
    }

    private fun clearRawSensorEvents() {
        // Any partial set of touches becomes a batch before raw readings are dropped.
        flushPending()
        rawSensorEvents.clear()
    }

    private fun scheduleCollect(touchEvent: TouchEvent) {
        alarmClock send MessageEvent(
            100L.milliseconds,
            CollectSensorEventsMessage(touchEvent)
        )
    }

    private fun onTouchEvent(touchEvent: TouchEvent?) {
        val event = touchEvent ?: return
        // matches() requires the whole event name to fit the pattern.
        if (touchEventRegex.matcher(event.event.name).matches()) {
            // A new touch cancels a pending buffer clear.
            alarmClock send CancelRequest(ClearBuffersMessage)
            // The first matching touch while sensors are off only starts them and is not queued.
            if (!sensorsStarted.get()) {
                startSensors()
            } else {
                touchEvents.offerItem(event)
                scheduleCollect(event)
            }
            // Checked after offering, so the touch that fills the queue also pauses touch input.
            if (touchEvents.size == touchCountThreshold) scheduleFlush()
            // Each matching touch schedules another stop after sensorTimeout.
            alarmClock send MessageEvent(sensorTimeout, StopCollectionMessage)
        }
    }

    private fun clearBuffers() {
        sensorEvents.clear()
        touchEvents.clear()
    }

    /**
     * Starts from the common timeout in ms and keeps the smallest tin: with a timeout of 30000 and
     * tin values 120 and 80 it gives 80, and with no readings it gives 30000.
     */
    private fun getEarliestSensorTimestamp(): Long {
        return sensorEvents.toList()
            .foldRight(commonParameters.timeout.inWholeMilliseconds) { sensorEvent, current ->
                min(current, sensorEvent.tin)
            }
    }

    private fun createBatch() {
        val earliestTimestamp = getEarliestSensorTimestamp()
        val sensorSnapshot = sensorEvents.toList()
        val touchSnapshot = touchEvents.toList()
        val payload = rlbeEncoder.buildPayload(sensorEvents.toList(), earliestTimestamp)
        val batch = BiometricsData(windowIndex, sensorSnapshot, touchSnapshot, payload, earliestTimestamp)
        // The events counter is told only when the queue accepts the batch.
        if (pendingBatches.add(batch)) eventsCounterManager send CountEvent
    }

    private fun flushIfFull() {
        // Runs after each delayed collect, so a batch includes readings gathered up to 100 ms
        // after the last touch.
        if (touchEvents.size == touchCountThreshold) {
            createBatch()
            clearBuffers()
        }
    }

    private fun flushPending() {
        // Unlike flushIfFull, a partial batch is sent here and touch input pauses for flushDelay.
        if (touchEvents.size > 0) {
            createBatch()
            clearBuffers()
            scheduleFlush()
        }
    }

    private fun scheduleClear() {
        alarmClock send MessageEvent(clearDelay, ClearBuffersMessage)
    }

    private fun startSensors() {
        // The started flag keeps the sensor callback from being registered twice.
        if (sensorsStarted.get()) return
        sensorEventPublisher.onChange(windowIndex) { event ->
            rawSensorEvents.offerItem(event)
        }
        sensorsStarted.set(true)
    }

    private fun registerTouchListener() {
        touchEventPublisher register ::onTouchEvent
        handlePendingContext(pendingContext)
    }

    private fun stopCollection() {
        stopSensors()
        scheduleClear()
    }

    private fun stopSensors() {
        if (!sensorsStarted.get()) return
        // Calls onStart on the sensor publisher, then marks the sensors as stopped so the next
        // matching touch restarts them.
        sensorEventPublisher.onStart()
        sensorsStarted.set(false)
    }

    private fun unregisterTouchListener() {
        touchEventPublisher unregister ::onTouchEvent
    }

    private companion object {
        // Ids are taken from the alarm clock in declaration order.
        val COLLECT_MESSAGE_TYPE = RequestBase.nextId()
        val STOP_MESSAGE_TYPE = RequestBase.nextId()
        val FLUSH_MESSAGE_TYPE = RequestBase.nextId()
        val PROCESS_MESSAGE_TYPE = RequestBase.nextId()
    }
}
