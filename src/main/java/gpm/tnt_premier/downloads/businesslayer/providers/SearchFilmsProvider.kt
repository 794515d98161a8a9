/*
 * Runs film searches and next-page loads against the search accessor, adding filter and account
 * arguments. searchFilms derives a subtype from the app config and takes extra arguments from the
 * credential holder. When the holder has none, it falls back to a system pair built from the
 * config. searchFilmsNext appends system and age arguments to the next-page url.
 */
package gpm.tnt_premier.downloads.businesslayer.providers

import androidx.compose.runtime.internal.StabilityInferred
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SearchFilmsProvider @Inject constructor(
    private val configInteractor: ConfigInteractor,
    private val credentialHolder: CredentialHolder,
    private val searchApi: IUmaProfileOnlineAccessor
) {
    /**
     * Read once, on first use by searchFilms. getSearchSystem, in contrast, reads the config on
     * every call.
     */
    private val config: AppConfig by lazy {
        configInteractor.config
    }

    fun getSearchSystem(): String? {
        return configInteractor.config.search?.system
    }

    suspend fun searchFilms(query: String): Root<Film> {
        // Keeps the config query entries whose map has an origin__type key. The first kept entry's
        // value becomes querySubtype; for example, one matching entry with origin__type=X gives X.
        val filters = config.umaApiQuery?.filterValues { filterItem ->
            filterItem?.containsKey("origin__type") ?: false
        }
        val querySubtype: String? = if (!filters.isNullOrEmpty()) {
            filters.values.first()?.get("origin__type")
        } else {
            null
        }

        val extra = credentialHolder.extraArgsMap().also {
            println("extra = $it")
            println("extra = ${getSearchSystem()}")
        }.takeIf { it.isNotEmpty() } ?: run {
            "system=${getSearchSystem()}".split("&").associate {
                it.split("=").let { (key, value) -> key to value }
            }
        }

        val searchResponse = searchApi.searchFilms(query = query, querySubtype = querySubtype, extra = extra)
        // result is asserted non-null, so a response without it throws NullPointerException.
        return searchResponse.result!!
    }

    suspend fun searchFilmsNext(nextPageUrl: String): Root<Film> {
        val system =
            if (credentialHolder.systemArg.isNotBlank()) "&system=" + credentialHolder.systemArg else ""
        val ageLte =
            if (credentialHolder.age_lteArg != null && credentialHolder.age_lteArg!! > -1) "&age_lte=" + credentialHolder.age_lteArg else ""

        val searchResponse = searchApi.searchFilmsByUrl(nextPageUrl + system + ageLte)
        return searchResponse.result!!
    }
}
