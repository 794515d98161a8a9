package one.premier.features.search.api.businesslayer.providers

import android.content.Context
import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import java.util.UUID
import one.premier.feature.device.info.DeviceInfoFeature
import org.koin.java.KoinJavaComponent

class SearchFilmsProvider : AbstractCoroutineProvider() {

    companion object {
        @Deprecated("Use UMA_API_PARAM_PLATFORM_HEADERS")
        const val UMA_API_PARAM_SYSTEM = "system"
    }

    private val context: Context by KoinJavaComponent.getKoin().inject()
    private val appConfigProvider: IAppConfigProvider by KoinJavaComponent.getKoin().inject()
    private val searchApi: IUmaProfileOnlineAccessor by KoinJavaComponent.getKoin().inject()
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
    private val deviceInfoFeature: DeviceInfoFeature by KoinJavaComponent.getKoin().inject()
    private val credentialStorage: CredentialHolder by KoinJavaComponent.getKoin().inject()
    /**
     * Generated once per provider instance, so every search from this instance sends the same cid.
     */
    private val cid: String by lazy {
        UUID.randomUUID().toString()
    }

    // Takes the "origin__type" value of the first UMA API query from the app config that defines it
    private suspend fun originType(): String? {
        // A failed config load throws here, so the search request is never sent.
        val config = appConfigProvider.getAppConfig().getOrThrow()
        // Entries whose parameter map is null are skipped. If several define origin__type, the
        // first in map iteration order wins.
        val originTypeQueries = config?.umaApiQuery?.filter { it.value?.containsKey("origin__type") ?: false }
        if (!originTypeQueries.isNullOrEmpty()) {
            return originTypeQueries.values.first()?.get("origin__type")
        }
        return null
    }

    /**
     * page goes out as contentStart, and each page is BuildConfig.MAIN_ROWS rows.
     */
    fun searchFilms(query: String, page: Int = 1, callback: (Root<Film>?, Throwable?) -> Unit) {
        execute(callback) {
            // Uses the default token when none is stored, and an empty uuid when the Android ID is
            // missing.
            searchApi.searchFilmsByQuery(
                query = query,
                rowsCount = BuildConfig.MAIN_ROWS,
                contentStart = page,
                system = UMA_API_PARAM_SYSTEM,
                sogaz = context.getString(R.string.sogaz_param),
                freeToView = context.getString(R.string.free_to_view_param),
                headerFields = context.getString(R.string.header_fields_param),
                token = credentialStorage.tokenNoThrow ?: QUERY_PARAM_TOKEN_VALUE,
                userToken = credentialStorage.userTokenNoThrow,
                cid = cid,
                uuid = deviceInfoFeature.run { getAndroidId() ?: "" },
                originType = originType(),
            )
        }
    }
}
