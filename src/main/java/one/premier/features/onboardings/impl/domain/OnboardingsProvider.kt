/*
 * Declares the calls the onboarding feature makes through its network layer: fetch configs by id,
 * by page filters or by trigger, get a subscription token, and report onboarding counts.
 */
package one.premier.features.onboardings.impl.domain

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountRequest
import one.premier.core.network.entity.ApiCallResult

internal interface OnboardingsProvider {
    /**
     * The nullable result lets an implementation return no response at all, whereas
     * getOnboardingSubscriptionToken always returns an ApiCallResult.
     */
    suspend fun getOnboardingsConfig(id: String): ApiCallResult<OnboardingConfig>?
    suspend fun getOnboardingSubscriptionToken(): ApiCallResult<String>
    /**
     * Only slug and utmTags must be passed; every other filter defaults to null.
     */
    suspend fun getOnboardingsConfigs(
        slug: String?,
        utmTags: List<String>?,
        ageRestriction: String? = null,
        tvId: String? = null,
        genres: List<String>? = null,
        provider: String? = null,
        videoId: String? = null,
        tvSlug: String? = null
    ): ApiCallResult<out List<OnboardingConfig>>?
    suspend fun getConfigByTrigger(trigger: String, slug: String): ApiCallResult<out List<OnboardingConfig>>?
    suspend fun onboardingsCount(onboardingsCountRequest: OnboardingsCountRequest)

}
