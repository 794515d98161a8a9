/*
 * Records whether one onboarding action, identified by id, was pressed.
 */
package gpm.tnt_premier.objects.onboardings.count

data class OnboardingsCountAction(
  val id: Int,
  val isPressed: Boolean,
)
