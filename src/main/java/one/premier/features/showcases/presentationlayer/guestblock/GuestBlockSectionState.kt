/*
 * Holds a guest block section's Compose-observable selection, focus and item-loading state, which
 * the reducer changes in place.
 */
package one.premier.features.showcases.presentationlayer.guestblock

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.tnt_premier.objects.feed.GuestBlockItem

import one.premier.features.showcases.core.presentationlayer.SectionState
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

@Stable
class GuestBlockSectionState(
    val isSelected: MutableState<Boolean> = mutableStateOf(false),
    val isFocused: MutableState<Boolean> = mutableStateOf(false),
    val sectionItemsState: MutableState<States<ShowcaseItem<GuestBlockItem>>> = mutableStateOf(Pending()),
) : SectionState() {
    /**
     * True until the reducer stores an items state that is not Pending.
     */
    override val isPending: Boolean get() = sectionItemsState.value is Pending
}
