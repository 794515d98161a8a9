/*
 * Reports one element's shown and finished state, plus per-action presses, which default to none.
 */
package gpm.tnt_premier.objects.onboardings.count

data class OnboardingsCountElement(
  val id: Int,
  val isShown: Boolean,
  val isFinished: Boolean,
  val actions: List<OnboardingsCountAction> = emptyList(),
)
