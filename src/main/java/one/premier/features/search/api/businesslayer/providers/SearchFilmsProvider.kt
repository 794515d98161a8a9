/*
 * Runs film searches through the coroutine provider's execute, which reports the accessor's result
 * or error to a callback. Each search gathers its request parameters from several injected
 * sources: resource strings, the origin type from the app config, the device platform, and age and
 * extra parameters. Those age and extra parameters come from the current profile config, or else
 * from stored credentials and the account.
 */
package one.premier.features.search.api.businesslayer.providers

import android.content.Context
import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import java.util.UUID
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.features.search.api.R
import org.koin.java.KoinJavaComponent

class SearchFilmsProvider : AbstractCoroutineProvider() {

    companion object {
        @Deprecated("Use UMA_API_PARAM_PLATFORM_HEADERS")
        const val UMA_API_PARAM_SYSTEM = "system"
    }

    internal val context: Context by KoinJavaComponent.getKoin().inject()
    internal val appConfigProvider: IAppConfigProvider by KoinJavaComponent.getKoin().inject()
    internal val searchApi: IUmaProfileOnlineAccessor by KoinJavaComponent.getKoin().inject()
    internal val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
    internal val deviceInfoFeature: DeviceInfoFeature by KoinJavaComponent.getKoin().inject()
    internal val credentialStorage: CredentialHolder by KoinJavaComponent.getKoin().inject()
    /**
     * A random UUID is created on first use and sent as cid with every search made by this
     * provider instance.
     */
    internal val cid: String by lazy {
        UUID.randomUUID().toString()
    }

    // Takes the "origin__type" value of the first UMA API query from the app config that defines it
    internal suspend fun originType(): String? {
        // getOrThrow rethrows a failed config result, so the search fails rather than going out
        // without an origin type.
        val config = appConfigProvider.getAppConfig().getOrThrow()
        val originTypeQueries = config?.umaApiQuery?.filter { it.value?.containsKey("origin__type") ?: false }
        if (!originTypeQueries.isNullOrEmpty()) {
            // When several queries define the key, the first in the map's iteration order wins. A
            // null value under the key yields null.
            return originTypeQueries.values.first()?.get("origin__type")
        }
        return null
    }

    /**
     * page goes out as the page query parameter. The profile's age_lte takes precedence over the
     * stored age restriction; a non-numeric value is sent as no age limit.
     */
    fun searchFilms(query: String, page: Int = 1, callback: (Root<Film>?, Throwable?) -> Unit) {
        execute(callback) {
            val umaApiParams = accountManager.getProfileConfigOrNull()?.result?.umaApiParams
            // The stored restriction is used only when the profile config, its params or its
            // age_lte entry is missing.
            val ageLte = umaApiParams?.get("age_lte") ?: credentialStorage.ageRestriction
            searchApi.searchFilms(
                query = query,
                cid = cid,
                pictureType = context.getString(R.string.search_picture_type),
                originType = originType(),
                device = context.getString(R.string.search_query_device),
                scenario = if (context.isTv()) "main_and_tv_program" else "main",
                page = page,
                ageLte = ageLte?.toIntOrNull(),
                platform = deviceInfoFeature.platform,
                system = umaApiParams?.get("system"),
                extra = umaApiParams ?: accountManager.currentUmaApiParams(),
            ).result
        }
    }
}
