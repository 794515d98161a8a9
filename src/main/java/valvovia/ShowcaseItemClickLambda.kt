/*
 * Wraps an item click handler so that each click is first sent through onShowcaseItemClickSend
 * with the section, row and false, then passed to onItemClick.
 */
package valvovia

import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesController

internal fun ShowcasesController.onShowcaseItemClick(
    section: DisplaySection,
    row: Int,
    onItemClick: (ShowcaseItem<*>) -> Unit
): (item: ShowcaseItem<*>, index: Int) -> Unit = { item: ShowcaseItem<*>, index: Int ->
    onShowcaseItemClickSend(item, index, section, row, false)
    onItemClick.invoke(item)
}
