package gpm.tnt_premier.objects.onboardings.config.picture

/**
 * Which screen an onboarding picture is made for, by its picture type string.
 */
enum class OnboardingPictureType(val type: String) {
    DEFAULT("default"),
    APP("app"),
    APP_360("app_360"),
    APP_720("app_720"),
    APP_1024("app_1024"),
    ANDROID_TV("android_tv");

    companion object {
        /** Null or an unknown string gives null. */
        fun from(type: String?): OnboardingPictureType? = entries.firstOrNull { it.type == type }
    }
}
