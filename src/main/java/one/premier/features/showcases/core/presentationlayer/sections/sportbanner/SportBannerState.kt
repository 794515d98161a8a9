/*
 * Holds the sport banner section's state as separate Compose MutableState holders, so each value
 * can be read and replaced on its own. The item list starts as Pending, and primaryItem and
 * isPending are derived on each read rather than stored.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportbanner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import one.premier.features.showcases.core.presentationlayer.HasPrimaryItem
import one.premier.features.showcases.core.presentationlayer.SectionState
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

/**
 * currentIndex defaults to -1, which is below any list position, while isFocused defaults to true.
 */
@Stable
data class SportBannerState(
    val buttonState: MutableState<ButtonState?> = mutableStateOf(null),
    val sectionItemState: MutableState<States<ImmutableList<ShowcaseItem<gpm.tnt_premier.objects.SportBannerState>>>> = mutableStateOf(Pending()),
    val selectedItem: MutableState<ShowcaseItem<gpm.tnt_premier.objects.SportBannerState>?> = mutableStateOf(null),
    val isFocused: MutableState<Boolean> = mutableStateOf(true),
    val section: MutableState<GallerySectionInfo?> = mutableStateOf(null),
    val currentIndex: MutableState<Int> = mutableStateOf(-1),
) : SectionState(), HasPrimaryItem<gpm.tnt_premier.objects.SportBannerState> {

    // Six placeholder items shown while the section is loading
    @get:Stable
    val pendingItems: ImmutableList<ShowcaseItem.ShowcasePendingItem<gpm.tnt_premier.objects.SportBannerState>> =
        (0..5).map { ShowcaseItem.ShowcasePendingItem<gpm.tnt_premier.objects.SportBannerState>(it) }.toImmutableList()

    /**
     * Takes the first element of whatever getOrNull yields from sectionItemState, so it is null
     * when that yields null or an empty list.
     */
    override val primaryItem: ShowcaseItem<gpm.tnt_premier.objects.SportBannerState>?
        get() = sectionItemState.value.getOrNull()?.firstOrNull()

    /**
     * Looks only at selectedItem, so the section stays pending after items load until something
     * sets selectedItem.
     */
    override val isPending: Boolean
        get() = selectedItem.value == null
}
