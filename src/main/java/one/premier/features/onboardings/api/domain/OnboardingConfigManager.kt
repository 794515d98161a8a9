/*
 * Declares a slug-keyed source of onboarding configs. It offers a suspending fetch that can force
 * a refresh and filter by content attributes, a synchronous cache read and per-slug clearing; both
 * reads report failure through Result.
 */
package one.premier.features.onboardings.api.domain

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig

interface OnboardingConfigManager {

    suspend fun getOnboardingConfig(
        slug: String,
        forceRefresh: Boolean,
        utmTags: List<String>? = null,
        ageRestriction: String? = null,
        tvId: String? = null,
        genres: List<String>? = null,
        provider: String? = null,
        videoId: String? = null,
        tvSlug: String? = null
    ): Result<List<OnboardingConfig>>

    fun clearOnboarding(slug: String)

    fun getCacheOnboardingConfig(
        slug: String,
    ): Result<List<OnboardingConfig>>
}
