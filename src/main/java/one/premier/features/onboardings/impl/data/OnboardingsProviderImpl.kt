/*
 * Adapts the onboarding HTTP endpoints to the domain OnboardingsProvider. Each method runs one
 * OnboardingsApi call inside apiCallHandler, and the injected mappers convert between domain types
 * and DTOs. Outgoing count requests go through countDtoConverter, and config responses come back
 * through configDtoConverter. The subscription token needs no mapper.
 */
package one.premier.features.onboardings.impl.data

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountRequest

import one.premier.core.config.ConfigFeature
import one.premier.core.network.ApiCallHandler
import one.premier.core.network.entity.ApiCallResult
import one.premier.core.network.entity.map
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.features.onboardings.impl.data.network.OnboardingsApi
import one.premier.features.onboardings.impl.data.network.mappers.OnboardingsConfigDtoMapper
import one.premier.features.onboardings.impl.data.network.mappers.OnboardingsCountDtoMapper
import one.premier.features.onboardings.impl.domain.OnboardingsProvider
import one.premier.features.server.businesslayer.INetworkMetadata

/**
 * Fetches onboarding configs and reports onboarding counts through OnboardingsApi, wrapping each
 * call in apiCallHandler. The three config calls fill platform from the device info and
 * Accept-Language from metadata, so a change to one should be made to all three.
 */
internal class OnboardingsProviderImpl(
    private val api: OnboardingsApi,
    private val metadata: INetworkMetadata,
    private val config: ConfigFeature,
    private val deviceInfoFeature: DeviceInfoFeature,
    private val configDtoConverter: OnboardingsConfigDtoMapper,
    private val countDtoConverter: OnboardingsCountDtoMapper,
    private val apiCallHandler: ApiCallHandler,
) : OnboardingsProvider {

    /**
     * Fetches a single config by id, and the single-result overload of configDtoConverter.map
     * turns it into one OnboardingConfig.
     */
    override suspend fun getOnboardingsConfig(id: String): ApiCallResult<OnboardingConfig> {
        return apiCallHandler {
            // The acceptLanguage and platform values are read on every call and are not cached in
            // this provider.
            api.getConfig(
                acceptLanguage = metadata.acceptLanguage(),
                id = id,
                platform = deviceInfoFeature.platform
            )
        }.map { configDtoConverter.map(it) }
    }

    /**
     * Unlike getOnboardingsConfigs, this sends no version and requires a non-null slug.
     */
    override suspend fun getConfigByTrigger(
        trigger: String,
        slug: String
    ): ApiCallResult<List<OnboardingConfig>> {
        return apiCallHandler {
            api.getConfigsByTrigger(
                acceptLanguage = metadata.acceptLanguage(),
                trigger = trigger,
                platform = deviceInfoFeature.platform,
                slug = slug,
            )
        }.map {
            // This is the list overload of the mapper, which turns OnboardingConfigsResultDto into
            // List<OnboardingConfig>, the same as in getOnboardingsConfigs.
            configDtoConverter.map(it)
        }
    }

    /**
     * This is the only config call that sends the app version, taken from config.version.name, and
     * every nullable filter is passed through unchanged.
     */
    override suspend fun getOnboardingsConfigs(
        slug: String?,
        utmTags: List<String>?,
        ageRestriction: String?,
        tvId: String?,
        genres: List<String>?,
        provider: String?,
        videoId: String?,
        tvSlug: String?
    ): ApiCallResult<List<OnboardingConfig>> {
        return apiCallHandler {
            api.getConfigs(
                acceptLanguage = metadata.acceptLanguage(),
                platform = deviceInfoFeature.platform,
                version = config.version.name,
                slug = slug,
                utmTags = utmTags,
                ageRestriction = ageRestriction,
                tvId = tvId,
                genres = genres,
                provider = provider,
                videoId = videoId,
                tvSlug = tvSlug
            )
        }.map {
            configDtoConverter.map(it)
        }
    }

    override suspend fun getOnboardingSubscriptionToken(): ApiCallResult<String> {
        return apiCallHandler {
            // The token is unwrapped inside the handled block rather than in a later map, so the
            // result holds the bare String.
            api.getOnboardingsSubscriptionToken().result.token
        }
    }

    /**
     * Returns Unit, because both the ApiCallResult and the OnboardingsCountResponseDto are
     * dropped, so callers get no signal of success or failure.
     */
    override suspend fun onboardingsCount(onboardingsCountRequest: OnboardingsCountRequest) {
        apiCallHandler {
            // The domain request is converted to OnboardingsCountRequestDto inside the handled
            // block, before the POST is sent.
            api.onboardingsCount(
                countDtoConverter.map(onboardingsCountRequest)
            )
        }
    }
}
