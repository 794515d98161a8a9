/*
 * Defines the update actions a row section can send, each a sealed class that can only be
 * subclassed within this module. Every one is also a SectionAction and so a ShowcasesAction.
 */
package one.premier.features.showcases.core.presentationlayer.actions

import gpm.premier.component.presentationlayer.States
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

sealed interface RowSectionAction<out T: Any> : SectionAction {
    sealed class UpdateSectionItems<out T: Any>(
        open val sectionItemsState : States<ImmutableList<ShowcaseItem<@UnsafeVariance T>>>,
        open val itemsOrderKey: String? = null,
        open val allowAutoScrollToStart: Boolean = true,
    ) : RowSectionAction<T>

    sealed class UpdateSectionItemFocus<out T: Any>(
        open val focusedItem: Int?
    ) : RowSectionAction<T>

    sealed class UpdateSectionFocusedOnPending<out T: Any>(
        open val isFocusedOnPending: Boolean
    ) : RowSectionAction<T>

    sealed class UpdateSectionItemSelection<out T: Any>(
        open val selectedItem: Int?
    ) : RowSectionAction<T>

    sealed class SaveScrollState<out T: Any>(
        open val firstVisibleItemIndex : Int,
        open val firstVisibleItemScrollOffset : Int
    ) : RowSectionAction<T>
}
