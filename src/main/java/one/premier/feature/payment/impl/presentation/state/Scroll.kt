/*
 * Scroll request pairing a target list index with whether to animate.
 */
package one.premier.feature.payment.impl.presentation.state

internal data class Scroll(val index: Int, val isAnimate: Boolean)
