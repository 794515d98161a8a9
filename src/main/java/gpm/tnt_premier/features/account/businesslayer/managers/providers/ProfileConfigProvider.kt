package gpm.tnt_premier.features.account.businesslayer.managers.providers

import gpm.premier.component.datalayer.accessors.ICache
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import kotlinx.coroutines.CancellationException
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Profile config of the current profile: the cached one, else the server's, else the fallback
 * config from the assets when the request fails.
 */
class ProfileConfigProvider {

    private val api: IUmaProfileOnlineAccessor by getKoin().inject()
    private val cache: ICache by getKoin().inject(named("profileCache"))
    private val fallbackProvider: ProfileConfigFallbackProvider by getKoin().inject()

    suspend fun getProfileConfig(): ProfileConfigResponse {
        return cache.get<ProfileConfigResponse>(AbstractAccountProvider.CURRENT_PROFILE_CONFIG)?.firstOrNull()
            ?: try {
                api.getProfileConfig().result!!.also {
                    cache.put(AbstractAccountProvider.CURRENT_PROFILE_CONFIG, listOf(it))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                fallbackProvider.getProfileConfig(cache.get<Profile>(AbstractAccountProvider.CURRENT_PROFILE)?.firstOrNull())
            }
    }

    fun clearCache() {
        cache.remove(AbstractAccountProvider.CURRENT_PROFILE_CONFIG)
    }
}
