/*
 * Sends a player view heartbeat to the analytics API. The request is built from device data, a
 * SHA-256 hash of the login, the content ids, playback position, device type, a live flag and the
 * app version. It is then posted under a fixed platform id, and the provider's schedulers are
 * applied to the returned Completable.
 */
package gpm.tnt_premier.data.repository.analytics

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.data.api.gpmAnalytics.GpmAnalyticsApi
import gpm.tnt_premier.domain.entity.ShaConverter
import gpm.tnt_premier.domain.entity.api.trackingAnalytics.PlayerTrackingViewHeartbeatRequest
import gpm.tnt_premier.domain.repository.analytics.GpmAnalyticsRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import one.premier.systemdata.DeviceData
import io.reactivex.Completable
import java.security.NoSuchAlgorithmException
import javax.inject.Inject

class GpmAnalyticsRepoImpl @Inject constructor(
        private val schedulersProvider: SchedulersProvider,
        private val deviceData: DeviceData,
        private val credentialHolder: CredentialHolder,
        private val gpmAnalyticsApi: GpmAnalyticsApi
) : GpmAnalyticsRepo {

    companion object {
        @Deprecated("Deprecated")
        const val ANALYTICS_PLATFORM_ID = "34"
    }

    /**
     * The request is built before any Completable exists, so an exception from the hashing step
     * reaches the caller directly rather than as an Rx error.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun postViewHeartbeat(
            position: Long?,
            vodId: String,
            mediaId: String,
            deviceType: String,
            isLive: Boolean
    ): Completable {
        // The live flag is sent as a string, so isLive = true gives "1" and false gives "0"; a
        // null position is passed through unchanged.
        return PlayerTrackingViewHeartbeatRequest(
                deviceData.deviceId,
                ShaConverter().convert(
                    "SHA-256",
                    credentialHolder.login
                ),
                vodId,
                mediaId,
                position,
                deviceType,
                if (isLive) "1" else "0",
                deviceData.getVersion()
        ).run {
            // Inside run, this is the request just built, so it becomes the body posted under
            // ANALYTICS_PLATFORM_ID.
            gpmAnalyticsApi.postViewHeartbeat(ANALYTICS_PLATFORM_ID, this)
                    .schedule(schedulersProvider)
        }
    }
}
