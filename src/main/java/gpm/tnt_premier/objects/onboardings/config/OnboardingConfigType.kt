package gpm.tnt_premier.objects.onboardings.config

/**
 * Kind of onboarding, by the config's configType string.
 */
enum class OnboardingConfigType(val type: String) {
    POPUP("popup"),
    POPUP_TOOLTIP("popup_tooltip"),
    POPUP_CAROUSEL("popup_carousel"),
    POPUP_CONTENT("popup_content"),
    BANNER("banner"),
    BANNER_SMALL("banner_small"),
    PREVIEW_PROMO("preview_promo");

    companion object {
        /** An unknown string gives null. */
        fun from(type: String?): OnboardingConfigType? = entries.firstOrNull { it.type == type }
    }
}
