/*
 * Extends BaseAdvertView with a single extra showPassThrough call.
 */
package tech.galvatix.player.components.advert.presentation.ui

internal interface AdvertView : BaseAdvertView {

    fun showPassThrough()
}
