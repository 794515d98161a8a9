/*
 * Reports the device's installed applications as added and removed items, split into batches. An
 * InitRequest stores a result callback and starts the handler. onExecute checks config and region
 * and schedules one StopRequest to this handler, which runs checkPackages. checkPackages compares
 * the current package list with stored items, updates storage and fills batches. Each batch is
 * queued and announced with a CountEvent. Each IntValueEvent then sends the oldest queued batch
 * under that packet id, and delivery results for tracked ids are passed back through the callback.
 */
package com.misavel.prevention

import co.touchlab.stately.concurrency.AtomicBoolean
import com.misavel.prevention.mobile_kit.results.InstalledApplicationAllResult
import com.misavel.prevention.mobile_kit.results.KfpResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class InstalledApplicationAllSender(
    private val currentTime: Clock2,
    private val installedApplicationAllStorage: StorageAccess,
    private val packageInfoProvider: StorageReader,
    private val preferencesManager: PreferencesSyncer,
    private val eventsCounterManager: EventsCounterBase,
    private val eventsManager: HandlerAction,
    configManager: ConfigManager,
    private val resultHandler: BaseEventHandler,
    eventCommonParametersManager: EventCommonParametersManager,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRequestHandler(configManager, eventCommonParametersManager, preferencesManager, dispatcher) {

    /**
     * Set by the first accepted InitRequest. notifyCallback clears it after a final result, while
     * progress results pass false to keep it.
     */
    private var resultCallback: ((InstalledApplicationAllResult) -> Unit)? = null
    /**
     * This list and removedPackages below hold the batch being filled; sendBatch copies them into
     * the queue and clears them.
     */
    private val addedPackages: MutableList<InstalledApplicationAllItem> = mutableListOf()
    private val removedPackages: MutableList<InstalledApplicationAllItem> = mutableListOf()
    /**
     * A new value is set for each check, and it is reset after the last batch of that check.
     */
    private var sessionId = ""
    private var batchIndex = 0
    /**
     * Batches waiting for a packet id, taken oldest first by sendNextBatch.
     */
    private val pendingBatches: MutableList<Triple<List<InstalledApplicationAllItem>, List<InstalledApplicationAllItem>, ScanInfo>> =
        mutableListOf()
    /**
     * Ids of packets sent but not yet confirmed delivered. Delivery results for any other id are
     * ignored.
     */
    private val inFlightPackets = mutableSetOf<Int>()
    /**
     * Together with initSent and checkScheduled, these flags make init, the Init result and the
     * scheduling of a check each happen only once per instance.
     */
    private val initialized = AtomicBoolean(false)
    private val initSent = AtomicBoolean(false)
    private val checkScheduled = AtomicBoolean(false)

    override suspend fun handle(event: Event2, context: ActorBase) {
        when (event) {
            is InitRequest -> {
                val restartCallback = event.resultCallback
                if (isFeatureEnabled()) {
                    // Only the first InitRequest while the feature is enabled stores its callback
                    // and starts. Any later one gets AlreadyInit on its own callback.
                    if (initialized.compareAndSet(false, true)) {
                        resultCallback = restartCallback
                        send(InitEvent.instance, resultHandler)
                        start()
                    } else {
                        restartCallback?.invoke(InstalledApplicationAllResult.AlreadyInit)
                    }
                } else {
                    restartCallback?.invoke(InstalledApplicationAllResult.NotSupported)
                }
            }
            is IntValueEvent -> sendNextBatch(event.value)
            is KfpResultEvent -> {
                val result = event.result
                when (result) {
                    is KfpResult.PacketDelivered -> {
                        // remove returns true only for a tracked id, so Success is reported once
                        // per packet and then the callback is cleared.
                        val removed = inFlightPackets.remove(result.packet.header.id)
                        if (removed) {
                            notifyCallback(InstalledApplicationAllResult.Success)
                        }
                    }
                    is KfpResult.PacketNotDelivered -> {
                        if (inFlightPackets.contains(result.packet.header.id)) {
                            // The id stays tracked and the callback is kept, so a later successful
                            // delivery of the same packet can still report Success.
                            notifyCallback(InstalledApplicationAllResult.ResendAfterNetworkError, false)
                        }
                    }
                    else -> {}
                }
            }
            is StopRequest -> checkPackages()
            else -> super.handle(event, context)
        }
    }

    override suspend fun onExecute() {
        if (config.installedApplicationAllEventEnabled.not()) {
            notifyCallback(InstalledApplicationAllResult.DisabledInConfig)
            return
        }
        if (initSent.compareAndSet(false, true)) {
            notifyCallback(InstalledApplicationAllResult.Init, false)
        }
        // isRegionBlocked is nullable; only an explicit true stops the check, and null lets it go
        // on.
        if (preferences.isRegionBlocked() == true) {
            notifyCallback(InstalledApplicationAllResult.BadRegion)
            return
        }
        if (checkScheduled.compareAndSet(false, true)) {
            send(StopRequest.instance, this)
        }
    }

    private fun filterChangedPackages(installedPackages: List<AppData>, savedPackages: Set<String>): List<AppData> {
        // With no saved keys, every installed package counts as changed.
        if (savedPackages.isEmpty()) {
            return installedPackages
        }
        val changedPackages = mutableListOf<AppData>()
        for (installedPackage in installedPackages) {
            val packageName = installedPackage.packageName
            if (packageName !in savedPackages) {
                changedPackages.add(installedPackage)
                continue
            }
            // A saved key whose item cannot be read is skipped and not reported again.
            val savedPackage = installedApplicationAllStorage.get(packageName).getOrNull()
            if (savedPackage == null) {
                continue
            }
            // A package counts as changed when either its version string or its last-update time
            // differs from the stored item.
            if (savedPackage.version != packageInfoProvider.getString(packageName) ||
                savedPackage.lastUpdateTimestamp != packageInfoProvider.getLong(packageName)) {
                changedPackages.add(installedPackage)
            }
        }
        return changedPackages
    }

    private fun notifyCallback(result: InstalledApplicationAllResult, clearCallback: Boolean = true) {
        resultCallback?.invoke(result)
        if (clearCallback) {
            resultCallback = null
        }
    }

    private fun syncPackages(installedPackages: List<AppData>, removedPackagesList: Set<String>, isFullScan: Boolean) {
        if (installedPackages.isEmpty() && removedPackagesList.isEmpty()) {
            notifyCallback(InstalledApplicationAllResult.NoChanges)
            return
        }
        // Each item counts once, so the final item marks the last batch. For example, 2 removed
        // plus 3 installed gives 5, and only the fifth sendBatch call gets last = true.
        val totalEvents = installedPackages.size + removedPackagesList.size
        var processedEvents = 0
        for (packageName in removedPackagesList) {
            val storedItem = installedApplicationAllStorage.get(packageName).getOrNull()
            // A removed package with nothing in storage is still reported, with an empty version
            // and zero numeric fields.
            val packageItem = storedItem ?: InstalledApplicationAllItem(packageName, "", 0, 0)
            if (storedItem != null) {
                installedApplicationAllStorage.remove(packageName)
            }
            removedPackages.add(packageItem)
            // Removals are buffered before installs, so a single batch can hold both kinds.
            sendBatch(++processedEvents == totalEvents, isFullScan)
        }
        for (installedPackage in installedPackages) {
            val packageName = installedPackage.packageName
            val packageItem = InstalledApplicationAllItem(
                packageName,
                packageInfoProvider.getString(packageName),
                packageInfoProvider.getCount(packageName),
                packageInfoProvider.getLong(packageName)
            )
            installedApplicationAllStorage.put(packageItem)
            addedPackages.add(packageItem)
            sendBatch(++processedEvents == totalEvents, isFullScan)
        }
    }

    private fun sendBatch(last: Boolean, isFullScan: Boolean) {
        // With a part size of 50 and 120 items, batches of 50, 50 and 20 are queued with indexes
        // 0, 1 and 2. The last batch is flushed by the last flag rather than by size.
        if (addedPackages.size + removedPackages.size == config.installedApplicationAllScanPartSize || last) {
            // Both outcomes keep the callback for the results that follow.
            notifyCallback(InstalledApplicationAllResult.Sent, false)
            enqueueBatch(addedPackages.toList(), removedPackages.toList(), ScanInfo(batchIndex, last, sessionId))
            addedPackages.clear()
            removedPackages.clear()
            batchIndex += 1
        } else {
            notifyCallback(InstalledApplicationAllResult.SendNotRequired, false)
        }
        // Resetting here means the next check starts again at index 0. A full scan also sends the
        // current elapsed time to preferencesManager.
        if (last) {
            batchIndex = 0
            sessionId = ""
            if (isFullScan) {
                send(LongValueEvent(currentTime.elapsedTime().inWholeMilliseconds), preferencesManager)
            }
        }
    }

    private fun enqueueBatch(
        added: List<InstalledApplicationAllItem>,
        removed: List<InstalledApplicationAllItem>,
        scanInfo: ScanInfo
    ) {
        // add on this list returns true, so each queued batch sends one CountEvent to the counter
        // manager.
        if (pendingBatches.add(Triple(added, removed, scanInfo))) {
            send(CountEvent.instance, eventsCounterManager)
        }
    }

    private fun sendNextBatch(packetId: Int) {
        // Only the head of the queue is used. With an empty queue the packet id is dropped and is
        // not tracked.
        val items = pendingBatches.iterator()
        if (items.hasNext()) {
            val (added, removed, scanInfo) = items.next()
            inFlightPackets.add(packetId)
            send(
                SendPacketEvent(
                    InstalledApplicationsEvent(
                        added = added,
                        removed = removed,
                        scanInfo = scanInfo,
                        packetId = packetId,
                        commonParameters = commonParameters
                    )
                ),
                eventsManager
            )
            items.remove()
        }
    }

    private fun findRemovedPackages(installedPackageList: List<AppData>, allPackages: Set<String>): Set<String> {
        if (allPackages.isEmpty()) {
            return HashSet()
        }
        // The set is copied so the caller's set is left unchanged; every package still installed
        // is removed from the copy.
        val removedPackages = HashSet(allPackages)
        for (installedPackage in installedPackageList) {
            removedPackages.remove(installedPackage.packageName)
        }
        return removedPackages
    }

    private fun checkPackages() {
        sessionId = generateId()
        // A full rescan is due once the refresh interval has passed since the last one
        val isFullScan = currentTime.elapsedTime() - preferences.refreshDelayMillis().toDuration(DurationUnit.MILLISECONDS) > config.installedApplicationAllScanRefreshInterval
        // With an elapsed time of 10 h, a stored value of 2 h and an interval of 6 h, 8 h is more
        // than 6 h, so a full scan runs.
        val installedPackages = packageInfoProvider.getList()
        // A full scan clears storage, so every installed package is sent as added and no removals
        // are reported. syncPackages then refills storage.
        val allSavedPackages: Set<String> = if (isFullScan) {
            installedApplicationAllStorage.clear()
            HashSet()
        } else {
            installedApplicationAllStorage.keys()
        }
        val removedPackages = findRemovedPackages(installedPackages, allSavedPackages)
        syncPackages(filterChangedPackages(installedPackages, allSavedPackages), removedPackages, isFullScan)
    }

    /**
     * Two requests are equal when their callbacks are equal, which is also the basis of hashCode.
     */
    class InitRequest(val resultCallback: ((InstalledApplicationAllResult) -> Unit)?) : Event2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InitRequest) return false
            return resultCallback == other.resultCallback
        }

        override fun hashCode(): Int = resultCallback?.hashCode() ?: 0

        override fun toString(): String = "Init(resultCallback=$resultCallback)"
    }

    /**
     * The private constructor leaves instance as the only StopRequest.
     */
    class StopRequest private constructor() : Event2() {
        companion object {
            val instance = StopRequest()
        }
    }
}
