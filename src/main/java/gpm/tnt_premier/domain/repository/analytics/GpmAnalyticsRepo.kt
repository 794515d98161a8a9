/*
 * Declares posting a view heartbeat with an optional position, content ids, device type and live
 * flag, completing without a value.
 */
package gpm.tnt_premier.domain.repository.analytics

import io.reactivex.Completable
import java.security.NoSuchAlgorithmException

interface GpmAnalyticsRepo {
  @Throws(NoSuchAlgorithmException::class)
  fun postViewHeartbeat(
    position: Long?,
    vodId: String,
    mediaId: String,
    deviceType: String,
    isLive: Boolean,
  ): Completable
}
