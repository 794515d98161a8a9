/*
 * Chooses what clear drops: only non-tooltip entries, only tooltips plus the parked ones, or
 * everything.
 */
package one.premier.features.onboardings.impl.domain.popup_queue

internal sealed interface OnboardingPopupQueueClearStrategy {

    data object DialogsClearStrategy : OnboardingPopupQueueClearStrategy

    data object TooltipsClearStrategy : OnboardingPopupQueueClearStrategy

    data object FullClearStrategy : OnboardingPopupQueueClearStrategy
}
