/*
 * Wraps one element's count report with the id of the onboarding it belongs to.
 */
package gpm.tnt_premier.objects.onboardings.count

data class OnboardingsCountRequest(
  val onboardingId: Int,
  val element: OnboardingsCountElement,
)
