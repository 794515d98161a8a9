/*
 * Defines the onboarding data contract: suspend calls that load configurations and report a click,
 * and plain blocking calls that record and read a shown flag for each onboarding type.
 */
package one.premier.features.onboarding.businesslayer

import gpm.tnt_premier.objects.onboarding.OnboardingClick
import gpm.tnt_premier.objects.onboarding.OnboardingClickRequest
import gpm.tnt_premier.objects.onboarding.OnboardingConfig
import one.premier.features.onboarding.datalayer.objects.OnboardingType

interface IOnboardingProvider {
    suspend fun getOnboardings(): List<OnboardingConfig>
    suspend fun onboardingClick(onboardingClickRequest: OnboardingClickRequest): OnboardingClick
    /**
     * Both flag methods default to UNIVERSAL, so calls made without a type write and read that
     * same entry.
     */
    fun setOnboardingIsShown(type: OnboardingType = OnboardingType.UNIVERSAL)
    fun getIsShowedOnboardingState(type: OnboardingType = OnboardingType.UNIVERSAL): Boolean
}
