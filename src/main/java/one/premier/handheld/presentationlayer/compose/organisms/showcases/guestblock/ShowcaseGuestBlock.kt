/*
 * Draws the guest block section: it asks for the section's data once on entering composition.
 * While the state is Success or Pending, it renders one full-width ShowcaseGuestBlockMolecule with
 * a fixed height that depends on the device. Clicks go to the caller with the section index, and
 * nothing is drawn in any other state.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases.guestblock

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.getOrNull
import gpm.tnt_premier.objects.feed.GuestBlockItem

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.presentationlayer.guestblock.GuestBlockSectionState
import one.premier.ui.core.localcomposition.localDeviceScreenConfiguration as LocalDeviceScreenConfiguration

@Composable
fun ShowcaseGuestBlock(
    sectionState: GuestBlockSectionState,
    index: Int,
    loadSection: () -> Unit,
    onClick: (ShowcaseItem<GuestBlockItem>, index: Int) -> Unit
) {
    // Keyed on Unit, so loadSection runs once each time this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        loadSection()
    }
    if (sectionState.sectionItemsState.value is Success || sectionState.sectionItemsState.value is Pending){
        val item = sectionState.sectionItemsState.value.getOrNull()
        // The molecule only takes a guest block item, so any other ShowcaseItem becomes null here,
        // while the click still forwards the uncast item.
        val showcaseItem = item as? ShowcaseItem.ShowcaseGuestBlockItem
        val pending = sectionState.sectionItemsState.value is Pending
        val tablet = LocalDeviceScreenConfiguration.current.isTablet
        ShowcaseGuestBlockMolecule(
            modifier = Modifier
                .padding(
                    top = 20.dp
                )
                .requiredHeight(
                    when(tablet) {
                        // requiredHeight ignores the parent's constraints: 488 dp on tablets and
                        // 600 dp on phones, plus the 20 dp top padding applied outside it.
                        true -> 488.dp
                        false -> 600.dp
                    }
                )
                .fillMaxWidth(),
            item = showcaseItem?.item,
            noBackground = pending,
            isTablet = tablet,
            onClick = {
                item?.let {
                    onClick(
                        it,
                        index
                    )
                }
            }
        )
    }
}
