/*
 * Maps each API type to its base URL from the configuration, so the repositories never hold URLs
 * themselves.
 */
package one.premier.core.network.impl.data.converter

import one.premier.core.network.entity.ApiType
import one.premier.core.network.impl.domain.entity.ApiConfiguration

class ApiTypeToUrlConverter(
    private val apiConfiguration: ApiConfiguration,
) {

    fun convert(from: ApiType): String {
        // This when has no else branch, so it must cover every ApiType, and a new type will not
        // compile until a URL is mapped here.
        return when (from) {
            ApiType.PREMIER_MAIN -> apiConfiguration.premierMainUrl
            ApiType.UMA_CONFIG -> apiConfiguration.umaConfigUrl
            ApiType.RENRITEC_MAIN -> apiConfiguration.renritecMainUrl
            ApiType.UMA_RATING -> apiConfiguration.umaRatingUrl
            ApiType.PUMA_NG -> apiConfiguration.pumaNgUrl
            ApiType.RENRITEC_ANALYTICS -> apiConfiguration.renritecAnalyticsUrl
            ApiType.UMA_BLITZ -> apiConfiguration.umaBlitzUrl
        }
    }
}
