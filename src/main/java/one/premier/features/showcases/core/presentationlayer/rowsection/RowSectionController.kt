/*
 * Declares the callbacks a row section uses to report its scroll position, focused item, focus on
 * the pending placeholders and selected item, each tied to a GallerySectionInfo.
 */
package one.premier.features.showcases.core.presentationlayer.rowsection

import androidx.compose.runtime.Stable
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import one.premier.features.showcases.core.presentationlayer.ShowcaseSectionController

@Stable
interface RowSectionController: ShowcaseSectionController {

    fun saveScrollState(section: GallerySectionInfo, firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int)

    fun updateFocusSection(section: GallerySectionInfo, item: Int?)

    fun updateFocusedOnPending(section: GallerySectionInfo, isFocused: Boolean)

    fun updateSelectSection(section: GallerySectionInfo, item: Int?)
}
