package com.misavel.prevention

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import com.misavel.prevention.mobile_kit.results.KfpResult
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class LocationTracker(
    private val locationManager: LocationManager?,
    private val wifiManager: WifiManager?,
    private val telephonyManager: TelephonyManager?,
    private val gpsService: GpsLocationRequester,
    private val deviceDataInfo: DeviceInfo2,
    private val permissionChecker: PermissionChecker,
    private val appLifecycleTracker: BaseEventEmitter,
    private val eventsCounterManager: EventsCounterManager,
    private val eventsManager: EventsManager,
    configManager: ConfigManager,
    private val alarmClock: RequestBase,
    private val resultHandler: BaseEventHandler,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesSyncer
) : GeolocationManager(configManager, eventCommonParametersManager, preferencesManager), Resettable2,
    LocationListener {

    /**
     * Posted to itself from init so setup runs inside handle rather than in the constructor.
     */
    private object LocationInitEvent : Event2()

    /**
     * resultCallback holds every caller waiting when the snapshot was taken, so one packet can
     * answer several requests.
     */
    data class GeoLocationData(
        val locationInfo: LocationInfo,
        val resultCallback: List<((KfpResult.SendGeolocationResult) -> Unit)>?,
    )

    private var lastLocation: Location? = null
    private var wifiScanResults: List<ScanResult>? = null
    private var cellInfoList: List<CellInfo>? = null

    /**
     * Cleared per provider by onProviderDisabled and set back to true by onProviderEnabled.
     */
    private var gpsEnabled: Boolean = true
    private var networkEnabled: Boolean = true

    /**
     * One flag per source. A snapshot is sent only when all three are true.
     */
    private val locationReady = AtomicBoolean(false)
    private val cellReady = AtomicBoolean(false)
    private val wifiReady = AtomicBoolean(false)
    /**
     * Set while a fix is awaited, and also while a request waits for configuration, which is when
     * onExecute retries it.
     */
    private val locationPending = AtomicBoolean(false)

    private val geoQueue: Queue<GeoLocationData> = LinkedList()
    private val pendingCallbacks = mutableListOf<((KfpResult.SendGeolocationResult) -> Unit)>()
    private val callbacksById = mutableMapOf<Int, CallbackData>()

    private val requestActive = AtomicBoolean(false)

    /**
     * Uses one id fixed for the process, so arming and cancelling the timeout always refer to the
     * same alarm.
     */
    private object LocationStopEvent : RequestBase.RequestIdEvent(getRequestId())

    init {
        send(LocationInitEvent, this)
    }

    override suspend fun handle(event: Event2, sender: ActorBase) {
        when (event) {
            is LocationInitEvent -> {
                send(InitEvent, resultHandler)
                send(InitEvent2, appLifecycleTracker)
                registerDependencies()
            }

            is RequestLocationInfoAction -> {
                requestLocation(event.resultCallback)
            }

            is ActivityStateEvent -> {
                when (event.state) {
                    AppState.BACKGROUND -> onBackground()
                    else -> {}
                }
            }

            is IntValueEvent -> sendNextGeo(event.value)
            is KfpResultEvent -> {
                when (val result = event.result) {
                    is KfpResult.PacketDelivered -> {
                        callbacksById[result.packet.idEvent.value]?.let {
                            it.kfpResultCallback.forEach { cb ->
                                cb(KfpResult.SendGeolocationResult.Success)
                            }
                            callbacksById.remove(result.packet.idEvent.value)
                        }
                    }

                    is KfpResult.PacketNotDelivered -> {
                        callbacksById[result.packet.idEvent.value]?.let {
                            it.kfpResultCallback.forEach { cb ->
                                cb(KfpResult.SendGeolocationResult.ResendAfterNetworkError)
                            }
                        }
                    }

                    else -> {}
                }
            }

            is LocationStopEvent -> finishCollection()
            else -> super.handle(event, sender)
        }
    }

    override fun reset() {}

    /**
     * The deferred callbacks are already in pendingCallbacks, so the retry passes null.
     */
    override suspend fun onExecute() {
        if (locationPending.get()) {
            requestLocation(null)
        }
    }

    data class CallbackData(
        val event: AndroidGeoLocationEvent,
        val kfpResultCallback: List<(KfpResult.SendGeolocationResult) -> Unit>,
    )

    private fun onLocationReceived(bestLocation: Location) {
        gpsService.stopUpdates()
        requestActive.set(false)
        locationReady.set(true)
        lastLocation = bestLocation
        /**
         * compareAndSet lets only the first fix after a request trigger completion. Later updates
         * only replace lastLocation.
         */
        if (locationPending.compareAndSet(true, false)) {
            tryCompleteCollection()
        }
    }

    private fun enqueueGeoLocation(locationInfo: LocationInfo) {
        // Copied because pendingCallbacks is cleared right after a successful add.
        val callbacks = pendingCallbacks.toList()
        val result = geoQueue.add(
            GeoLocationData(
                locationInfo = locationInfo,
                resultCallback = callbacks
            )
        )
        if (result) {
            pendingCallbacks.clear()
            send(CountEvent, eventsCounterManager)
        }
    }

    /**
     * One queued snapshot per id. An empty queue leaves the id unused.
     */
    private fun sendNextGeo(requestId: Int) {
        val data = geoQueue.poll()
        if (data != null) {
            val androidGeoLocationEvent = AndroidGeoLocationEvent(
                locationInfo = data.locationInfo,
                requestId = requestId,
                commonParametersManager = commonParameters
            )
            data.resultCallback?.let { callbacks ->
                callbacksById[requestId] = CallbackData(
                    event = androidGeoLocationEvent,
                    kfpResultCallback = callbacks
                )
            }
            send(SendPacketEvent(androidGeoLocationEvent), eventsManager)
        }
    }

    private fun notifyGeoCallbacks(result: KfpResult.SendGeolocationResult) {
        pendingCallbacks.forEach { it(result) }
        pendingCallbacks.clear()
    }

    /**
     * Callbacks gathered here are answered together: with BadRegion or DisabledInConfig at once,
     * otherwise on delivery of the next snapshot.
     */
    private fun requestLocation(kfpResultCallback: ((KfpResult.SendGeolocationResult) -> Unit)?) {
        // Если регион плохой, никуда не отправляем.
        if (isPreferencesSet() && preferences.isBadRegion == true) {
            locationPending.set(false)
            stopLocationUpdates()
            if (kfpResultCallback != null) {
                pendingCallbacks.add(kfpResultCallback)
            }
            notifyGeoCallbacks(KfpResult.SendGeolocationResult.BadRegion)
            return
        }

        // Пока менеджер не настроен - запрос геолокации откладывается.
        if (!isConfigured()) {
            locationPending.set(true)
            if (kfpResultCallback != null) {
                pendingCallbacks.add(kfpResultCallback)
            }
            return
        }

        if (kfpResultCallback != null) {
            pendingCallbacks.add(kfpResultCallback)
        }

        if (!config.geoLocationEventEnabled) {
            notifyGeoCallbacks(KfpResult.SendGeolocationResult.DisabledInConfig)
            return
        }

        // Flags are reset before the one-minute timeout is armed. If not all sources have reported
        // when it fires, LocationStopEvent sends whatever was gathered.
        setReadyFlags(false)
        send(
            MessageEvent(LOCATION_TIMEOUT, LocationStopEvent, null),
            alarmClock
        )
        if (hasPermission()) {
            startLocationFix()
            collectCellInfo()
            collectWifiScan()
        } else {
            // Without permission nothing is collected, so all sources count as ready and a
            // snapshot is queued at once with the values already held.
            setReadyFlags(true)
            tryCompleteCollection()
        }
    }

    @Synchronized
    private fun setReadyFlags(ready: Boolean) {
        locationReady.set(ready)
        cellReady.set(ready)
        wifiReady.set(ready)
    }

    override fun isActive(): Boolean {
        requestActive.set(false)
        return true
    }

    private fun isFreshLocation(location: Location): Boolean {
        // Both sides are epoch milliseconds, so the time zone does not affect the difference.
        // Example: a fix 90 s old passes the 2-minute limit, while one 150 s old is ignored.
        val currentTime = Calendar.getInstance(TimeZone.getTimeZone("GMT")).time.time
        val locationTime = location.time
        return currentTime - locationTime <= MAX_LOCATION_AGE_MS
    }

    private fun finishCollection() {
        stopLocationUpdates()
        sendLocationData()
    }

    @Synchronized
    private fun onLocationUnavailable() {
        gpsService.stopUpdates()
        if (locationPending.compareAndSet(true, false)) {
            tryCompleteCollection()
        }
    }

    private fun collectCellInfo() {
        // A failure such as a SecurityException leaves the list null instead of aborting
        // collection.
        cellInfoList = runCatching {
            @Suppress("MissingPermission")
            telephonyManager?.allCellInfo
        }.getOrNull()
        cellReady.set(true)
        tryCompleteCollection()
    }

    private fun startLocationFix() {
        locationPending.set(true)
        // getAndSet keeps a single GPS subscription even if a new request arrives before the
        // previous fix.
        if (!requestActive.getAndSet(true)) {
            gpsService.startUpdates(
                GpsLocationRequester.getBothFlags(),
                this,
                0,
                0,
                this
            )
        }
    }

    private fun collectWifiScan() {
        wifiScanResults = runCatching {
            @Suppress("MissingPermission")
            wifiManager?.scanResults
        }.getOrNull()
        wifiReady.set(true)
        tryCompleteCollection()
    }

    private fun sendLocationData() {
        val loc = lastLocation
        val scan = wifiScanResults
        val cells = cellInfoList
        val isMobileDataEnabled = deviceDataInfo.isMobileNetworkEnabled()
        val isRoaming = deviceDataInfo.isInRoaming()
        val isWifiOn = wifiManager?.isWifiEnabled ?: false
        val isGpsOn = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        val ssid = wifiManager?.connectionInfo?.ssid
        val locationInfo = LocationInfo(
            location = loc,
            wifiScanResults = scan,
            cellInfoList = cells,
            isMobileNetworkEnabled = isMobileDataEnabled,
            isRoaming = isRoaming,
            isWifiEnabled = isWifiOn,
            isGpsEnabled = isGpsOn,
            connectedWifiSsid = ssid,
        )
        enqueueGeoLocation(locationInfo)
        // Reset so the next snapshot needs fresh reports from all three sources.
        setReadyFlags(false)
    }

    @Synchronized
    private fun tryCompleteCollection() {
        if (locationReady.get() && cellReady.get() && wifiReady.get()) {
            // The timeout is cancelled first so LocationStopEvent cannot send a second snapshot
            // for the same request.
            send(CancelRequest(LocationStopEvent), alarmClock)
            sendLocationData()
        }
    }

    @Synchronized
    private fun onBackground() {
        // Going to background drops the current collection without sending. Waiting callbacks stay
        // in pendingCallbacks for the next request.
        send(CancelRequest(LocationStopEvent), alarmClock)
        stopLocationUpdates()
        setReadyFlags(false)
    }

    @Synchronized
    private fun stopLocationUpdates() {
        if (requestActive.getAndSet(false)) {
            gpsService.stopUpdates()
            locationPending.set(false)
        }
    }

    @Synchronized
    private fun hasPermission(): Boolean {
        return permissionChecker.checkPermissions()
    }

    override fun onLocationChanged(location: Location) {
        Logger2.logError(this, "onLocationChanged: $location")
        // Stale cached fixes are ignored, and the listener keeps waiting for one no older than
        // MAX_LOCATION_AGE_MS or for the timeout.
        if (isFreshLocation(location)) {
            onLocationReceived(location)
        }
    }

    override fun onProviderEnabled(provider: String) {
        Logger2.logError(this,"onProviderEnabled: $provider")
        if (LocationManager.GPS_PROVIDER == provider) {
            gpsEnabled = true
        }
        if (LocationManager.NETWORK_PROVIDER == provider) {
            networkEnabled = true
        }
    }

    override fun onProviderDisabled(provider: String) {
        if (gpsEnabled && LocationManager.GPS_PROVIDER == provider) {
            gpsEnabled = false
        }
        if (networkEnabled && LocationManager.NETWORK_PROVIDER == provider) {
            networkEnabled = false
        }
        // With both providers off no fix can arrive, so the pending fix is abandoned and updates
        // stop.
        if (!gpsEnabled && !networkEnabled) {
            onLocationUnavailable()
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        Logger2.logError(this, "onStatusChanged - provider %s, status %d".format(Locale.getDefault(), provider, status))
    }

    companion object {
        private val REQUEST_ID: Int = RequestBase.generateRequestId()
        private val LOCATION_TIMEOUT: Duration = 1.toDuration(DurationUnit.MINUTES)
        private val MAX_LOCATION_AGE_MS = 2.toDuration(DurationUnit.MINUTES).inWholeMilliseconds

        fun getRequestId(): Int = REQUEST_ID
    }
}
