/*
 * Receives onboarding banner events from gallery content: a banner being shown, its close button
 * being clicked, and an element action. The action callback also carries the gallery section, a
 * nullable action config with its nullable index, and an isNeedToHandle flag.
 */
package one.premier.features.onboardings.api.domain

import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountElement

interface IOnboardingListener {
    fun onBannerCommunicationShown(onboardingConfig: OnboardingConfig)
    fun onOnboardingBannerCloseButtonClick(onboardingConfig: OnboardingConfig, elementId: Int, slug: String)
    fun onOnboardingAction(
        section: GallerySectionInfo,
        onboardingConfig: OnboardingConfig,
        onboardingsCountElement: OnboardingsCountElement,
        onboardingElementActionConfig: OnboardingElementActionConfig?,
        onboardingElementActionIndex: Int?,
        isNeedToHandle: Boolean,
        slug: String,
    )
}
