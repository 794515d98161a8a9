/*
 * Holds the logo image URL for an onboarding element.
 */
package gpm.tnt_premier.objects.onboardings.config

data class OnboardingElementLogo(
    val url: String,
)
