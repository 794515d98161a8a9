/*
 * Maps both onboarding config kinds to the shared analytics payload, turning numeric ids into
 * strings and copying campaign fields. The two mappers differ only in how configType and
 * dialogViewType are chosen. A null campaign leaves all campaign fields null.
 */
package one.premier.features.onboardings.impl.analytics

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig

internal fun OnboardingConfig.toAnalyticsData(): OnboardingsAnalyticsData {
    // The getter is read once, so every campaign field below comes from the same object.
    val campaign = this.campaign
    // A config with no type yields "" as configType, because that field is non-null.
    return OnboardingsAnalyticsData(
        onboardingId = onboardingId.toString(),
        onboardingName = onboardingName,
        campaignId = campaign?.id?.toString(),
        campaignName = campaign?.name,
        campaignActivateDate = campaign?.activateDate,
        campaignInactivateDate = campaign?.inactivateDate,
        campaignMarks = campaign?.marks,
        elementId = elementId,
        configType = type?.type ?: "",
        dialogViewType = dialogViewType?.type,
    )
}

internal fun OnboardingPopupConfig.toAnalyticsData(): OnboardingsAnalyticsData {
    val campaign = this.campaign
    // configType is always the POPUP type string, and dialogViewType comes from viewType.
    return OnboardingsAnalyticsData(
        onboardingId = onboardingId.toString(),
        onboardingName = onboardingName,
        campaignId = campaign?.id?.toString(),
        campaignName = campaign?.name,
        campaignActivateDate = campaign?.activateDate,
        campaignInactivateDate = campaign?.inactivateDate,
        campaignMarks = campaign?.marks,
        elementId = elementId,
        configType = OnboardingConfigType.POPUP.type,
        dialogViewType = viewType?.type,
    )
}
