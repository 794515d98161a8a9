/*
 * Callbacks from AdvertGestureView for vertical scrolls and confirmed single taps.
 */
package tech.galvatix.player.components.advert.presentation.ui.gesture

internal interface AdvertGestureListener {

    fun onVerticalScroll(distanceY: Float, x: Float?)

    fun onSingleTap()
}
