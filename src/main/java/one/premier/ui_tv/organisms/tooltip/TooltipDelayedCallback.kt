/*
 * Runs hideAnimation to completion, then calls onAction if it is set.
 */
package one.premier.ui_tv.organisms.tooltip

internal suspend fun TooltipDelayedCallback(
    hideAnimation: suspend () -> Unit,
    onAction: (() -> Unit)?,
) {
    hideAnimation.invoke()
    onAction?.invoke()
}
