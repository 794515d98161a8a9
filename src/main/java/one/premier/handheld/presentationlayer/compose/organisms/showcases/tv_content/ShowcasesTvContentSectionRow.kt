/*
 * Renders a card group section as a TV content row: it triggers the section load once on entering
 * composition. While the state is Success or Pending, it passes the loaded items, or placeholder
 * items when none are available, to ShowcasesTvContentRow. Each row item is drawn by its type
 * (card, watch-all button or pending placeholder), and clicks on cards and on the button go to the
 * listener's onSectionRowClick.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases.tv_content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupSectionState
import one.premier.handheld.presentationlayer.compose.organisms.showcases.RowSectionListener
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesTvContentRow
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesWatchAllButtonMolecule
import one.premier.handheld.presentationlayer.compose.organisms.showcases.cardgroup.ShowcasesCardGroupMolecule
import one.premier.handheld.presentationlayer.compose.organisms.showcases.cardgroup.ShowcasesCardGroupPendingMolecule
import one.premier.handheld.presentationlayer.compose.organisms.showcases.locals.LocalHasSubscription
import one.premier.ui.core.localcomposition.localDeviceScreenConfiguration as LocalDeviceScreenConfiguration

@Composable
fun ShowcasesTvContentSectionRow(
    sectionState: CardgroupSectionState,
    rowSpacing: Dp,
    itemSpacing: Dp,
    isCompact: Boolean,
    listener: RowSectionListener<ResultsItemCardgroup>
) {
    // Keyed on Unit, so the load runs once each time this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        listener.loadSection()
    }
    if (sectionState.sectionItemsState.value is Success || sectionState.sectionItemsState.value is Pending) {
        // When getOrNull yields null, sectionState.pendingItems fills the row so that placeholders
        // show while loading.
        val rowItems = sectionState.sectionItemsState.value.getOrNull() ?: sectionState.pendingItems
        ShowcasesTvContentRow(
            sectionState,
            rowItems,
            rowSpacing,
            itemSpacing,
            sectionState.sectionItemsState.value is Pending,
            isCompact,
        ) { item, _ ->
            when (item) {
                is ShowcaseItem.ShowcaseCardItem -> {
                    ShowcasesCardGroupMolecule(
                        item = item.item,
                        hasSubscription = LocalHasSubscription.current,
                        onClick = {
                            listener.onSectionRowClick(item)
                        }
                    )
                }

                is ShowcaseItem.ShowcaseWatchAllButtonItem -> {
                    // Gets its dimensions from rememberShowcasesCardMoleculeSize, so the button is
                    // sized like a card for the current device.
                    val cardSize = rememberShowcasesCardMoleculeSize()
                    ShowcasesWatchAllButtonMolecule(
                        cardSize = cardSize,
                        onClick = {
                            listener.onSectionRowClick(item)
                        }
                    )
                }

                is ShowcaseItem.ShowcasePendingItem -> {
                    ShowcasesCardGroupPendingMolecule()
                }
                else -> Unit
            }
        }
    }
}

/**
 * Gives the card size for the device: 156 × 216 dp on tablets and 130 × 180 dp on phones, both
 * with the same 13:18 width-to-height ratio.
 */
@Composable
private fun rememberShowcasesCardMoleculeSize(): DpSize {
    val tablet = LocalDeviceScreenConfiguration.current.isTablet
    // remember has no keys, so the size chosen in the first composition is kept across
    // recompositions even if isTablet later reads differently.
    return remember {
        if (tablet) DpSize(156.dp, 216.dp) else
            DpSize(130.dp, 180.dp)
    }
}
