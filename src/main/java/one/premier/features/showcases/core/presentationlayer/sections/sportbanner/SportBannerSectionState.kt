/*
 * Holds the sport banner section's UI state as Compose MutableState fields that SportBannerReducer
 * writes in place and composables read. The loaded list, the current selection and its index
 * together describe the carousel position. The derived primaryItem and isPending are recomputed
 * from them on each read.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportbanner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.SportBannerState
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import one.premier.composeatomic.atomicdesign.atoms.other.DotStyle
import one.premier.composeatomic.atomicdesign.atoms.other.PagerIndicatorState
import one.premier.features.showcases.core.presentationlayer.HasPrimaryItem
import one.premier.features.showcases.core.presentationlayer.SectionState
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

@Stable
data class SportBannerSectionState(
    val indicationState: MutableState<PagerIndicatorState>? = mutableStateOf(
        PagerIndicatorState(
            currentPage = 0,
            pageCount = 0,
            range = 0..DotStyle.defaultDotStyle.visibleDotCount
         )
    ),
    val sectionItemState: MutableState<States<ImmutableList<ShowcaseItem<SportBannerState>>>> = mutableStateOf(Pending()),
    val selectedItem: MutableState<ShowcaseItem<SportBannerState>?> = mutableStateOf(null),
    val isFocused: MutableState<Boolean> = mutableStateOf(true),
    val section: MutableState<GallerySectionInfo?> = mutableStateOf(null),
    val currentIndex: MutableState<Int> = mutableStateOf(-1),
) : SectionState(), HasPrimaryItem<SportBannerState> {

    /**
     * Always the first loaded item, whichever item is currently selected.
     */
    override val primaryItem: ShowcaseItem<SportBannerState>?
        get() = sectionItemState.value.getOrNull()?.firstOrNull()

    /**
     * Stays true after loading until a selection is made, e.g. when the loaded list is empty.
     */
    override val isPending: Boolean
        get() = selectedItem.value == null || sectionItemState.value is Pending

    /**
     * Six placeholder items with keys 0 through 5; as a body property it is left out of the data
     * class equals, hashCode and copy.
     */
    @get:Stable
    val pendingItems = (0..5)
        .map { index ->
            ShowcaseItem.ShowcasePendingItem<SportBannerState>(
                key = index,
            )
        }
        .toImmutableList()
}
