/*
 * Applies the skin color from an appearance event to the given Tintable; other events, a null
 * bundle or a missing color leave it untouched.
 */
package tech.galvatix.player.common.presentation.view

import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.statistic.EventBundle

internal class ThemeDelegate(
    private val tintable: Tintable
) {
    // Event 4 carries the appearance under bundle key 24
    fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            4 -> data?.get<Appearance>(24)?.skinColor
            else -> null
        }?.let { color -> tintable.tint(color) }
    }
}
