/*
 * Fetches the profile config remotely and caches it for five minutes under a fixed key. On a
 * server or timeout error it builds a config from the current profile instead and caches that for
 * two minutes through putToCache. Any other exception, including one thrown inside the fallback,
 * propagates to the caller.
 */
package valvovia

import gpm.premier.component.datalayer.accessors.ICache
import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigProvider
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import one.premier.base.errors.models.GetProfileConfigServerOrTimeoutError
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams

class ProfileConfigFetcher2(
    private val provider: ProfileConfigProvider,
) {
    suspend fun fetch(): ProfileConfigResponse =
        try {
            // An empty OS string becomes null before it is passed to the remote call.
            val os = provider.deviceInfoFeature.deviceOs.ifEmpty { null }
            provider.getRemoteProfileConfig(os).also {
                provider.cache.value.put("current_profile_config", listOf(it), ICache.TIME_5_MINUTES)
            }
        } catch (e: GetProfileConfigServerOrTimeoutError) {
            // Server error or timeout: build the config from the current profile instead
            val currentProfile: Profile = provider.accountProvider.getCurrentProfileSuspend()
            // Only a true result sends the degradation metric; the fallback config is built either
            // way.
            if (isGracefulDegradationCandidate(e.throwable) == true) {
                provider.businessMetricsFeature.sendBusinessMetrics(
                    GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                        e.throwable,
                        "Ошибка получения данных конфигурации профиля /profile-config"
                    )
                )
            }
            provider.profileConfigFallbackProvider.getProfileConfig(currentProfile)
                .also { provider.putToCache(it, ICache.TIME_2_MINUTES) }
        }
}
