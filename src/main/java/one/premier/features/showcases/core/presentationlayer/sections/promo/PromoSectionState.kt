/*
 * Holds a promo section's observable state, with each field in its own MutableState so that the
 * reducer can write fields in place and readers are notified. The item list starts as Pending,
 * with currentIndex -1 and no selection until an INIT or navigation action fills them in.
 * Placeholder items are provided for display while loading. The primary item and the pending flag
 * are derived from the list and the selection.
 */
package one.premier.features.showcases.core.presentationlayer.sections.promo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import one.premier.composeatomic.atomicdesign.atoms.other.DotStyle
import one.premier.composeatomic.atomicdesign.atoms.other.PagerIndicatorState
import one.premier.features.showcases.core.presentationlayer.HasPrimaryItem
import one.premier.features.showcases.core.presentationlayer.SectionState
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

@Stable
data class PromoSectionState(
    val indicationState: MutableState<PagerIndicatorState>? = mutableStateOf(
        PagerIndicatorState(
            currentPage = 0,
            pageCount = 0,
            range = 0..DotStyle.defaultDotStyle.visibleDotCount
        )
    ),
    val buttonState: MutableState<ButtonState?> = mutableStateOf(null),
    val sectionItemState: MutableState<States<ImmutableList<ShowcaseItem<ResultsItemPromo>>>> = mutableStateOf(Pending()),
    val selectedItem: MutableState<ShowcaseItem<ResultsItemPromo>?> = mutableStateOf(null),
    val isActive: MutableState<Boolean> = mutableStateOf(false),
    val section: MutableState<GallerySectionInfo?> = mutableStateOf(null),
    val currentIndex: MutableState<Int> = mutableStateOf(-1)
) : SectionState(), HasPrimaryItem<ResultsItemPromo> {

    /**
     * The range 0..5 is inclusive, so this builds six placeholders keyed 0 through 5.
     */
    @get:Stable
    val pendingItems: ImmutableList<ShowcaseItem.ShowcasePendingItem<ResultsItemPromo>> = (0..5)
        .map { ShowcaseItem.ShowcasePendingItem<ResultsItemPromo>(it) }
        .toImmutableList()

    /**
     * This is always the first loaded item, whichever item is currently selected.
     */
    override val primaryItem: ShowcaseItem<ResultsItemPromo>?
        get() = sectionItemState.value.getOrNull()?.firstOrNull()

    /**
     * Pending depends on the selection rather than the list, so a loaded list still counts as
     * pending until an item is selected.
     */
    override val isPending: Boolean
        get() = selectedItem.value == null
}
