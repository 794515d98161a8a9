/*
 * Builds the metadata attached to each metrica event from three parts: the device id, the login
 * passed through toSha256 (or an empty string when no login is set), and a session id. The session
 * id and the time of the last call are kept in MetricaSessionStorage, and every get() reads and
 * rewrites them.
 */
package gpm.tnt_premier.data.metrica

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.data.metrica.session.MetricaSessionStorage
import gpm.tnt_premier.domain.entity.metrica.MetricaMetadata
import gpm.tnt_premier.domain.entity.toSha256
import one.premier.systemdata.DeviceData
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

class MetricaMetadataProvider @Inject constructor(
  private val deviceData: DeviceData,
  private val credentialHolder: CredentialHolder,
  private val metricaSessionStorage: MetricaSessionStorage
) : Provider<MetricaMetadata> {
  override fun get(): MetricaMetadata {
    val deviceId = deviceData.deviceId
    val login =
      credentialHolder.login.takeIf { it.isNotEmpty() }?.toSha256() ?: ""

    val currentTimeMillis = System.currentTimeMillis()
    // A new UUID is stored when no session id exists or when more than 900,000 ms have passed
    // since the last call. For example, a last call at 10:00 and a call now at 10:16 start a new
    // session, while exactly 15 minutes keeps the old one.
    val sessionId =
      if (metricaSessionStorage.sessionId.isEmpty() ||
        currentTimeMillis - metricaSessionStorage.sessionTimestamp > SESSION_TIMEOUT
      )
        UUID.randomUUID().toString()
          .also { metricaSessionStorage.sessionId = it }
      else
        metricaSessionStorage.sessionId
    // This is written on every call, so the timeout counts from the latest event, not from the
    // start of the session.
    metricaSessionStorage.sessionTimestamp = currentTimeMillis

    return MetricaMetadata(
      deviceId = deviceId,
      userId = login,
      sessionId = sessionId
    )
  }

  private companion object {

    private const val SESSION_TIMEOUT = 15 * 60 * 1000L
  }
}
