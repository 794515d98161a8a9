/*
 * Immutable input for the success view: header and showcase states, a saved scroll position where
 * null means 0, and flags for scrolling to the top and showing the empty-event text.
 */
package one.premier.ui.sport.group.handheld.impl.ui.view

import one.premier.features.showcases.core.presentationlayer.ShowcasesState

internal data class SportGroupSuccessViewState(
    val headerViewState: SportGroupHeaderViewState,
    val showcasesState: ShowcasesState = ShowcasesState(),
    val firstVisibleItemIndex: Int? = null,
    val firstVisibleItemScrollOffset: Int? = null,
    val needScrollUp: Boolean = false,
    val needShowEmptyEvent: Boolean = false,
)
