/*
 * Fetches the current profile or the profile list from the provider's API, caches it through the
 * provider and reports either the value or the error to the callback.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.Profile

internal suspend fun fetchCurrentProfile(
    provider: AbstractAccountProvider,
    callback: (Profile?, Throwable?) -> Unit
) {
    try {
        val result = provider.api.getCurrentProfile()
        // If the result is null, !! throws, and the Throwable catch below passes that error to the
        // callback.
        val select = result.result!!
        provider.credentialHolder.updateAuthData(select.result)
        val profile = provider.cacheAndGetProfile(select.result)
        provider.invokeCallback(callback, profile, null)
    } catch (e: ApiException) {
        // Only ApiException code 1411 clears the provider cache; any other error reaches the
        // callback alone.
        if (e.code == 1411) {
            provider.cleanCache()
        }
        provider.invokeCallback(callback, null, e)
    } catch (e: Throwable) {
        provider.invokeCallback(callback, null, e)
    }
}

internal suspend fun fetchProfiles(
    provider: AbstractAccountProvider,
    callback: (List<Profile>?, Throwable?) -> Unit
) {
    try {
        val response = provider.api.getProfiles()
        val profiles = provider.cacheAndGetProfiles(response.result)
        provider.invokeCallback(callback, profiles, null)
    } catch (e: Throwable) {
        provider.invokeCallback(callback, null, e)
    }
}
