/*
 * Extends LoaderComponent, letting the base class handle each event first and then adding its own
 * rules for codes 11004 to 11006. visibleRequested remembers whether the last of codes 3, 16, 44,
 * 6 or 21 asked for the loader. Code 11005 shows it again only in that case.
 */
package tech.galvatix.player.leanback.internal.feature.loader

import android.content.Context
import android.view.View

import tech.galvatix.player.internal.feature.controls.LoaderComponent
import tech.galvatix.player.pub.statistic.EventBundle

internal class TvLoaderComponent(context: Context) : LoaderComponent(context) {

    private var visibleRequested = false

    override val componentEvents: IntArray = listOf(
        11004, 11005, 11006
    ).toIntArray()

    override fun onEvent(event: Int, data: EventBundle?) {
        // The base runs first, so any visibility set below overrides what it chose for the same
        // code.
        super.onEvent(event, data)
        when (event) {
            6,
            21 -> {
                visibleRequested = false
            }
            3,
            16,
            44 -> {
                visibleRequested = true
            }
            11004,
            11006 -> {
                visibility = View.GONE
            }
            11005 -> {
                if (visibleRequested) {
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
