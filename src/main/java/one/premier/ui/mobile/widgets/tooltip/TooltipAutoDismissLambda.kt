/*
 * Suspending TooltipState extension that only calls dismiss(), like dismissTooltip.
 */
package one.premier.ui.mobile.widgets.tooltip

internal suspend fun TooltipState.autoDismissTooltip() {
    dismiss()
}
