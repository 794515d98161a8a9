/*
 * Callbacks a showcase row sends to its owner: item clicks, taps on the dots and long presses with
 * the item's bounds, saved scroll position, and requests to load the section.
 */
package one.premier.feature.showcases.ui.mobile.rows

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Rect

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

@Immutable
interface RowSectionListener<T> {
    fun onClick(item: ShowcaseItem<T>, itemIndex: Int = -1)
    fun onClickDots(item: ShowcaseItem<T>, bounds: Rect = Rect.Zero)
    fun onLongClick(item: ShowcaseItem<T>, bounds: Rect = Rect.Zero)
    fun onSaveScrollState(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int)
    fun loadSection(sendCacheFalseParam: Boolean)
}
