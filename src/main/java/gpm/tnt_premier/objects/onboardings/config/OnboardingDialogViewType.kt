package gpm.tnt_premier.objects.onboardings.config

/**
 * How an onboarding dialog is shown, by the config's viewType string.
 */
enum class OnboardingDialogViewType(val type: String) {
    MODAL("modal"),
    FULLSCREEN("fullscreen");

    companion object {
        /** An unknown string gives null. */
        fun from(type: String?): OnboardingDialogViewType? = entries.firstOrNull { it.type == type }
    }
}
