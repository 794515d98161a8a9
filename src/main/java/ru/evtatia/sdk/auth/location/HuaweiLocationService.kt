/*
 * Runs as a started Android service that first injects a Huawei fused location client and a header
 * manager. If location permission and GPS are available, it then asks for high-accuracy fixes
 * every 30 seconds. Each fix becomes a header that is handed to the header manager, and updates
 * are unregistered when the service is destroyed.
 */
package ru.evtatia.sdk.auth.location

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import javax.inject.Inject
import ru.evtatia.sdk.auth.location.di.LocationComponent
import ru.evtatia.sdk.auth.location.utils.checkPermissions
import ru.evtatia.sdk.auth.location.utils.isGPSEnabled
import ru.evtatia.sdk.auth.location.utils.makeHeaderFromLocation

class HuaweiLocationService : Service() {

    @Inject
    lateinit var fusedLocationClient: FusedLocationProviderClient

    @Inject
    lateinit var locationHeaderManager: LocationHeaderManager

    /**
     * Location callback that receives location properties based on a location request
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result can carry several locations, and each one is pushed to the header manager
            // in turn.
            for (location in locationResult.locations) {
                val header = makeHeaderFromLocation(location)
                locationHeaderManager.updateLocationHeader(header)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // If permission is missing or GPS is off, no updates are requested and nothing here
        // retries later.
        if (
            checkPermissions(this) &&
            isGPSEnabled(this)
        ) {
            val locationRequest = LocationRequest()
            // 30,000 ms gives one requested fix about every 30 seconds.
            locationRequest.interval = LOCATION_INTERVAL
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // Callbacks run on the main looper, so header updates happen on the main thread.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    /**
     * Returning null means the service cannot be bound and works only when started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must come before startLocationUpdates, which reads the lateinit
        // fusedLocationClient and would throw otherwise.
        LocationComponent.initAndGet(this).inject(this)
        startLocationUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same callback instance that was registered is passed here, so that registration is
        // removed.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    companion object {
        private const val LOCATION_INTERVAL = 30_000L
        private val TAG: String = HuaweiLocationService::class.java.name
    }
}
