package one.premier.features.onboardings.impl.analytics

/**
 * Where onboardings are shown; tag names the analytics instance for each in DI.
 */
enum class OnboardingsAnalyticsType(val tag: String) {
    POPUP("popup"),
    BANNER("banner"),
}
