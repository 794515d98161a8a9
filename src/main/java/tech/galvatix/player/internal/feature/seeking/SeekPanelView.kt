/*
 * Declares a seek panel that runs a left or right seek animation for a tap count, and can cancel
 * it.
 */
package tech.galvatix.player.internal.feature.seeking

internal interface SeekPanelView {
    fun startAnimation(isLeft: Boolean, numberTap: Int)
    fun cancelAnimation()
}
