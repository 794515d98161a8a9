package tech.galvatix.player.internal.core.widget

/**
 * Runs when the indicator's fade-out ends: drops the finished animator, so the next show() fades
 * the indicator in again.
 */
internal class IndicatorHideEndAction(private val view: IndicatorView) : Runnable {
    override fun run() {
        view.fadeAnimator = null
    }
}
