/*
 * Passes a skin colour to the Tintable only when event 4 carries an Appearance under key 28; other
 * events, missing data or a null colour do nothing.
 */
package tech.galvatix.player.internal.feature.skinning

import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.statistic.EventBundle

internal class ThemeDelegate(private val tintable: Tintable) {

    fun onEvent(event: Int, data: EventBundle?) {
        val skinColor = when(event){
            4 -> {
                (data?.get(28) as? Appearance)?.skinColor
            }
            else -> {
                null
            }
        }

        skinColor?.let { tintable.tint(it) }
    }

}
