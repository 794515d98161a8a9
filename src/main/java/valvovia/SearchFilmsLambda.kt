/*
 * Suspend body that runs a film search for one query and page. It reads "system" and "age_lte"
 * from the profile config's UMA parameters. It then collects the remaining request values from the
 * provider: the client id, origin type, current UMA parameters, localized picture and device
 * strings, device form factor and platform. The result field of the searchFilms response is
 * returned.
 */
package valvovia

import gpm.premier.component.presentationlayer.misc.isTv
import one.premier.features.search.api.R
import one.premier.features.search.api.businesslayer.providers.SearchFilmsProvider

class SearchFilmsLambda(
    private val provider: SearchFilmsProvider,
    private val query: String,
    private val page: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val accountManager = provider.accountManager
        val response = accountManager.getProfileConfigOrNull()
        val config = response?.result
        val umaApiParams = config?.umaApiParams
        val system = umaApiParams?.get("system")
        val ageLteFromParams = umaApiParams?.get("age_lte")
        // The profile's age_lte wins. The stored age restriction is used only when the config, its
        // UMA map or that key is missing.
        val ageLte = if (ageLteFromParams != null) {
            ageLteFromParams
        } else {
            provider.credentialStorage.getAgeRestriction()
        }
        // Non-numeric text yields null. For example, "16" gives 16 but "16+" gives null, so the
        // search then runs without an age limit.
        val ageLimit = ageLte?.toIntOrNull()
        val searchApi = provider.searchApi
        val cid = provider.cid
        val originType = provider.originType()
        // These UMA parameters come from a separate call from the config map read above. Only the
        // "system" and age values are taken from the config.
        val umaParams = provider.accountManager.currentUmaApiParams()
        val pictureType = provider.context.getString(R.string.search_picture_type)
        val device = provider.context.getString(R.string.search_query_device)
        // On TV devices the search also covers TV programs.
        val searchType = if (isTv(provider.context)) "main_and_tv_program" else "main"
        val platform = provider.deviceInfoFeature.getPlatform()
        return searchApi.searchFilms(
            query = query,
            cid = cid,
            pictureType = pictureType,
            originType = originType,
            device = device,
            type = searchType,
            page = page,
            ageLte = ageLimit,
            platform = platform,
            system = system,
            umaApiParams = umaParams
        ).result
    }
}
