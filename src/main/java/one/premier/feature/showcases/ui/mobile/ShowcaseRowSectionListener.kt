/*
 * Adapts one gallery section to the RowSectionListener interface that showcase rows call. Load and
 * scroll-state calls go to the RowSectionController together with the sectionInfo fixed at
 * construction, so a row never passes its own section. Clicks, dot clicks and long clicks go
 * unchanged to the caller's three lambdas.
 */
package one.premier.feature.showcases.ui.mobile

import androidx.compose.ui.geometry.Rect

import gpm.tnt_premier.objects.feed.GallerySectionInfo

import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionController

class ShowcaseRowSectionListener(
    private val controller: RowSectionController,
    private val sectionInfo: GallerySectionInfo,
    private val onClick: (item: ShowcaseItem<*>, index: Int) -> Unit,
    private val onClickDots: (item: ShowcaseItem<*>, bounds: Rect) -> Unit,
    private val onLongClick: (item: ShowcaseItem<*>, bounds: Rect) -> Unit,
) : RowSectionListener<Any> {

    override fun loadSection(sendCacheFalseParam: Boolean) {
        // The second argument is always false here and only sendCacheFalseParam varies.
        // LoadRowSectionEffect sets it to true on each resume.
        controller.loadSection(sectionInfo, false, sendCacheFalseParam)
    }

    override fun onClick(item: ShowcaseItem<Any>, itemIndex: Int) {
        onClick.invoke(item, itemIndex)
    }

    override fun onClickDots(item: ShowcaseItem<Any>, bounds: Rect) {
        onClickDots.invoke(item, bounds)
    }

    override fun onLongClick(item: ShowcaseItem<Any>, bounds: Rect) {
        onLongClick.invoke(item, bounds)
    }

    override fun onSaveScrollState(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
        // The sectionInfo bound at construction tells the controller which section the two scroll
        // values belong to.
        controller.saveScrollState(sectionInfo, firstVisibleItemIndex, firstVisibleItemScrollOffset)
    }
}
