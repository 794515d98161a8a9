/*
 * Builds a popup config from an element, copying fields from its parent OnboardingConfig and the
 * given slug.
 */
@file:JvmName("OnboardingPopupConfigKt")

package gpm.tnt_premier.objects.onboardings.config

/**
 * Returns null only for a POPUP_TOOLTIP config whose element lacks pageControl; every other case
 * yields a config with resourcesItem null.
 */
fun OnboardingConfigElement.toOnboardingPopupConfig(
    config: OnboardingConfig,
    slug: String
): OnboardingPopupConfig? {
    // Для POPUP_TOOLTIP валидируем, что задан pageControl.
    if (config.type == OnboardingConfigType.POPUP_TOOLTIP && pageControl == null) return null

    return OnboardingPopupConfig(
        onboardingId = config.onboardingId,
        type = config.type,
        onboardingName = config.onboardingName,
        element = this,
        elementId = config.elementId,
        campaign = config.campaign,
        slug = slug,
        timeoutMillis = config.timeoutMillis,
        viewType = config.dialogViewType,
        resourcesItem = null
    )
}
