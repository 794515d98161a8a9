/*
 * Stores the parameters of an onboarding configuration request so the request can run later as a
 * suspend lambda. Each call to invoke issues a new getConfigs request through the provider's
 * onboardings API and returns its result.
 */
package valvovia

import one.premier.features.onboardings.impl.data.OnboardingsProviderImpl

class FetchConfigsLambda(
    @JvmField val provider: OnboardingsProviderImpl,
    @JvmField val siteId: String,
    @JvmField val teamIds: List<String>,
    @JvmField val pvodZoneId: String,
    @JvmField val countryCode: String,
    @JvmField val externalIds: List<String>,
    @JvmField val requestId: String,
    @JvmField val voteImplVersion: String,
    @JvmField val accessTokenArray: String,
) : suspend () -> Any? {

    /**
     * Language, platform and version name are read from the provider when invoke runs, not when
     * the lambda is built; the other arguments are the stored fields in declaration order.
     */
    override suspend fun invoke(): Any? = provider.onboardingsApi.getConfigs(
        provider.networkMetadata.acceptLanguage(),
        provider.deviceInfoFeature.getPlatform(),
        provider.configFeature.getVersion().name,
        siteId,
        teamIds,
        pvodZoneId,
        countryCode,
        externalIds,
        requestId,
        voteImplVersion,
        accessTokenArray
    )
}
