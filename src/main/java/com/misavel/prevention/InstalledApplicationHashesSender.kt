/*
 * Batches per-application scan results and hands them off for delivery, keeping session state
 * across runs. An InitEvent stores the result callback and starts initialization. onExecute
 * restores saved state from preferences and runs one session refresh, which tells the scanner
 * whether a new session began. Each ResultStatusEvent adds a result to pendingChanges, and the
 * changes are flushed as a batch when the part size is reached or the result is final. Batches
 * wait in pendingBatches until an IntValueEvent supplies a packet id, delivery outcomes for
 * pending ids go to the callback, and publishState writes state back after each change.
 */
package com.misavel.prevention

import co.touchlab.stately.concurrency.AtomicBoolean
import com.misavel.prevention.mobile_kit.results.InstalledApplicationHashesResult
import com.misavel.prevention.mobile_kit.results.KfpResult
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class InstalledApplicationHashesSender(
    private val currentTime: Clock,
    private val applicationScannerManager: BaseActor,
    private val preferencesManager: PreferencesSyncer,
    private val eventsCounterManager: EventsCounterBase,
    private val eventsManager: BaseSend,
    configManager: BaseAction,
    private val resultHandler: BaseEventHandler,
    eventCommonParametersManager: BaseStateEvent,
) : BaseRequestHandler(configManager, eventCommonParametersManager, preferencesManager) {

    /**
     * Index of the next batch within the session; it is reset to 0 when a new session starts or
     * after the final batch.
     */
    private var batchIndex = 0
    private var sessionId = ""
    /**
     * Package names seen in the current session; stored in preferences as one comma-joined string.
     */
    private var sentHashes: MutableSet<String> = HashSet()
    /**
     * Once true, UNCHANGED results are no longer queued. It becomes true after a final batch and
     * false when a new session starts.
     */
    private var fullScan = false
    private var needsUpdate = false
    private var lastScanTime = Duration.ZERO

    /**
     * Results waiting for a flush. Built batches wait in pendingBatches for a packet id, and
     * pendingPackets holds ids that were sent but have no delivery outcome yet.
     */
    private val pendingChanges = ArrayList<ApplicationScanInfo>()
    private val pendingBatches = ArrayList<Pair<List<InstalledApplicationHashesItem>, ScanInfo>>()
    private val pendingPackets = mutableSetOf<Int>()

    /**
     * Set by the first InitEvent and cleared after any one-shot result (runOnce true).
     */
    private var resultCallback: ((InstalledApplicationHashesResult) -> Unit)? = null
    /**
     * Three once-only guards: initialization, the Init report, and the session refresh.
     */
    private val initStarted = AtomicBoolean(false)
    private val initSent = AtomicBoolean(false)
    private val scanScheduled = AtomicBoolean(false)

    override suspend fun handle(event: Event, context: BaseContext) {
        when (event) {
            is InitEvent -> {
                if (CommonUtils.isFeatureEnabled()) {
                    // A second InitEvent gets AlreadyInit instead of restarting initialization or
                    // replacing the callback.
                    if (initStarted.compareAndSet(false, true)) {
                        resultCallback = event.resultCallback
                        send(ProcessListInitState, resultHandler)
                        startInitialization()
                    } else {
                        event.resultCallback?.invoke(InstalledApplicationHashesResult.AlreadyInit)
                    }
                } else {
                    event.resultCallback?.invoke(InstalledApplicationHashesResult.NotSupported)
                }
            }
            is KfpResultEvent -> {
                val result = event.result
                if (result is KfpResult.PacketDelivered) {
                    // remove returns true only for a pending id, so Success is reported once per
                    // packet and deliveries of unknown ids are ignored.
                    if (pendingPackets.remove(result.packet.metadata.id)) {
                        reportResult(InstalledApplicationHashesResult.Success)
                    }
                } else if (result is KfpResult.PacketNotDelivered && pendingPackets.contains(result.packet.metadata.id)) {
                    reportResult(InstalledApplicationHashesResult.ResendAfterNetworkError, false)
                }
            }
            is IntValueEvent -> sendBatch(event.value)
            is ResultStatusEvent -> onHashChanged(event.data, event.resultStatus, event.isSuccessful)
            else -> super.handle(event, context)
        }
    }

    override suspend fun onExecute() {
        with(config) {
            if (!installedApplicationHashesEventEnabled) {
                reportResult(InstalledApplicationHashesResult.DisabledInConfig)
                return
            }
            // Init keeps the callback so that later results still reach it.
            if (initSent.compareAndSet(false, true)) {
                reportResult(InstalledApplicationHashesResult.Init, runOnce = false)
            }
            if (preferences.isBadRegion == true) {
                reportResult(InstalledApplicationHashesResult.BadRegion)
                return
            }
            sessionId = preferences.sessionId
            batchIndex = preferences.batchIndex
            // joinToString uses ", " by default, so this split rebuilds the set that publishState
            // saved.
            sentHashes = preferences.sentHashes.split(", ").toHashSet()
            fullScan = preferences.fullScan
            needsUpdate = preferences.needsUpdate
            lastScanTime = preferences.lastScanTimeMillis.toDuration(DurationUnit.MILLISECONDS)
            if (scanScheduled.compareAndSet(false, true)) {
                refreshSession()
            }
        }
    }

    /**
     * With runOnce true, later results are dropped; intermediate statuses pass false.
     */
    private fun reportResult(result: InstalledApplicationHashesResult, runOnce: Boolean = true) {
        resultCallback?.invoke(result)
        if (runOnce) {
            resultCallback = null
        }
    }

    private fun refreshSession() {
        val now = currentTime.now()
        // Example: lastScanTime 2h, now 10h, interval 6h gives 8h > 6h, so the session changes if
        // needsUpdate was true.
        val sinceLastScan = now - lastScanTime
        // A new session starts only when an update is pending and the refresh interval has passed
        val sessionChanged =
            needsUpdate && sinceLastScan > config.installedApplicationHashesScanRefreshInterval
        lastScanTime = now
        needsUpdate = false
        if (sessionChanged) {
            batchIndex = 0
            sessionId = CommonUtils.generateId()
            sentHashes = HashSet()
            fullScan = false
        } else {
            // An unchanged session keeps its restored id; a new id is made only when none was
            // saved.
            if (sessionId.isEmpty()) {
                sessionId = CommonUtils.generateId()
            }
        }
        publishState()
        send(SessionChangedEvent(sessionChanged), applicationScannerManager)
    }

    private fun onHashChanged(
        info: ApplicationScanInfo?,
        status: BaseActor.ResultStatus,
        isFinal: Boolean,
    ) {
        // A null info still runs the flush check, so a final signal without data still ends the
        // session.
        if (info != null) {
            sentHashes.add(info.packageName)
            // Until a full scan completes, every result is queued; after that, only results that
            // changed.
            if (status != BaseActor.ResultStatus.UNCHANGED || !fullScan) {
                pendingChanges.add(info)
            }
        }
        sendChanges(isFinal)
    }

    private fun sendChanges(isFinal: Boolean) {
        // Example with part size 50: the 50th queued item triggers a flush, while a final result
        // flushes whatever is queued.
        if (pendingChanges.size == config.installedApplicationHashesScanPartSize || isFinal) {
            if (pendingChanges.isEmpty()) {
                reportResult(InstalledApplicationHashesResult.NoChanges)
            } else {
                val changes = pendingChanges.map {
                    InstalledApplicationHashesItem(
                        it.packageName,
                        it.md5 ?: "",
                        it.sha256 ?: "",
                    )
                }

                if (changes.isNotEmpty()) {
                    reportResult(InstalledApplicationHashesResult.Sent, runOnce = false)
                    enqueueBatch(changes, ScanInfo(batchIndex, isFinal, sessionId))
                } else {
                    reportResult(InstalledApplicationHashesResult.NoChanges)
                }
                pendingChanges.clear()
                // Each batch gets its own index inside ScanInfo before the index advances.
                batchIndex++
                publishState()
            }
        } else {
            // Below the part size and not final, nothing is sent yet.
            reportResult(InstalledApplicationHashesResult.SendNotRequired, runOnce = false)
        }

        // After the final result the session state is reset, and needsUpdate is set so that the
        // next refresh past the interval starts a new session.
        if (isFinal) {
            batchIndex = 0
            sessionId = ""
            sentHashes = HashSet()
            fullScan = true
            needsUpdate = true
            publishState()
        }
    }

    private fun enqueueBatch(changes: List<InstalledApplicationHashesItem>, scanInfo: ScanInfo) {
        // ArrayList.add always returns true, so each queued batch sends a CountEvent.
        if (pendingBatches.add(changes to scanInfo)) {
            send(CountEvent, eventsCounterManager)
        }
    }

    /**
     * Only one batch goes out per packet id; the rest wait for further IntValueEvents.
     */
    private fun sendBatch(eventCode: Int) {
        val iterator = pendingBatches.iterator()
        if (iterator.hasNext()) {
            val data = iterator.next()
            // The id is registered before sending so that its delivery outcome is recognised.
            pendingPackets.add(eventCode)
            send(
                RequestEvent(
                    InstalledApplicationHashesEvent(
                        data.first,
                        data.second,
                        eventCode,
                        commonParameters,
                    )
                ),
                eventsManager,
            )
            iterator.remove()
        }
    }

    /**
     * Saves every session field through the preferences manager, which restores them on the next
     * onExecute.
     */
    private fun publishState() {
        send(
            ScanResult(
                fullScan,
                batchIndex,
                sessionId,
                sentHashes.joinToString(),
                needsUpdate,
                lastScanTime.inWholeMilliseconds,
            ),
            preferencesManager,
        )
    }

    /**
     * Carries the optional callback that receives all later results of this sender.
     */
    data class InitEvent(
        val resultCallback: ((InstalledApplicationHashesResult) -> Unit)?
    ) : Event() {
        override fun toString(): String = "Init(resultCallback=$resultCallback)"
    }
}
