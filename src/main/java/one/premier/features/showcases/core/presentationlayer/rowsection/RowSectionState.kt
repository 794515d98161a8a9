/*
 * Holds one row section's UI state as Compose MutableState fields, which RowSectionReducer
 * overwrites in place, next to fixed descriptors such as type, resourceId and logo that are set
 * once at construction.
 */
package one.premier.features.showcases.core.presentationlayer.rowsection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.feed.ItemType
import gpm.tnt_premier.objects.feed.NamePosition
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import one.premier.features.showcases.core.presentationlayer.HasPrimaryItem
import one.premier.features.showcases.core.presentationlayer.SectionState
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

/**
 * A new instance starts as Pending with no selection or focus, scrolled to index 0 with offset 0,
 * and with auto-scroll to start allowed.
 */
@Stable
abstract class RowSectionState<T>(
    val title: MutableState<String>  = mutableStateOf(""),
    val scrollState: ScrollState = ScrollState(),
    val selectedItem: MutableState<Int?> = mutableStateOf(null),
    val focusedItem: MutableState<Int?> = mutableStateOf(null),
    val focusedOnPending: MutableState<Boolean> = mutableStateOf(false),
    val sectionItemsState: MutableState<States<ImmutableList<ShowcaseItem<T>>>> = mutableStateOf(
        Pending()
    ),
    val itemsOrderKey: MutableState<String?> = mutableStateOf(null),
    val type: ItemType,
    val resourceId: String?,
    val contentType: String?,
    val objectName: String?,
    val logo: String? = null,
    val background: String? = null,
    val position: NamePosition? = null,
    val objectId: String? = null,
    val cardGroupOrderNumber: Int = 0,
    val sendCacheFalseParam: MutableState<Boolean> = mutableStateOf(false),
    val allowAutoScrollToStart: MutableState<Boolean> = mutableStateOf(true),
) : SectionState(), HasPrimaryItem<T> {

    /**
     * The index and offset are stored separately so a row can restore its exact scroll position.
     */
    @Stable
    data class ScrollState(
        val firstVisibleItemIndex: MutableState<Int> = mutableStateOf(0),
        val firstVisibleItemScrollOffset: MutableState<Int> = mutableStateOf(0),
    )

    /**
     * True until the reducer replaces the default Pending value with another items state.
     */
    override val isPending: Boolean get() {
        return sectionItemsState.value is Pending
    }

    /**
     * Gives the first loaded item, or null when no list is available or the list is empty.
     */
    override val primaryItem: ShowcaseItem<T>?
        get() = sectionItemsState.value.getOrNull()?.firstOrNull()

    /**
     * Six placeholders, numbered 0 through 5 by the inclusive range, are built once per instance.
     */
    @get:Stable
    val pendingItems: ImmutableList<ShowcaseItem.ShowcasePendingItem<T>> = (0..5).map {
        ShowcaseItem.ShowcasePendingItem<T>(it)
    }.toImmutableList()
}
