/*
 * Callbacks from catalog cards, showcases, the filters page, downloads and back navigation.
 */
package one.premier.handheld.presentationlayer.compose.molecules.catalog

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

interface IListener {
    fun onCardItemClick(item: ResultsItemCardgroup, index: Int)
    fun onOpenFiltersPageClicked()
    /**
     * The empty default body lets implementers leave showcase clicks unhandled.
     */
    fun onShowcaseClick(item: ShowcaseItem<*>) {
    }

    fun onDownloadsClicked()

    fun onBackPressed()
}
