/*
 * Actions the success view invokes: a showcase click, the end of a scroll to the top, and saving
 * the grid's first visible index and offset.
 */
package one.premier.ui.sport.group.handheld.impl.ui.view

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

internal data class SportGroupSuccessViewCallbacks(
    val onShowcaseClick: (ShowcaseItem<*>) -> Unit,
    val scrolledUp: () -> Unit,
    val updateListPosition: (Int,Int) -> Unit,
)
