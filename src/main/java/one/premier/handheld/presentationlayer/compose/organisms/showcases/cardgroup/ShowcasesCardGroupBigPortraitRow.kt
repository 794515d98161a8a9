/*
 * Renders one horizontal showcase row of tall portrait card groups, where each cell is a real
 * card, a shimmer placeholder or a "watch all" tile. The public row composable starts the section
 * load once, then reads the section's items state and draws something only for a Success or
 * Pending result. ShowcasesRow lays out the list and calls back for each item with its index.
 * Every cell kind takes its size from the same device-dependent helper, so placeholders, cards and
 * the tile all get the same dimensions. Clicks on cards and on the tile go to the listener
 * together with the item and its index.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases.cardgroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.feed.getPriorityLabel

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupSectionState
import one.premier.handheld.presentationlayer.compose.molecules.labels.AgeLabelMolecule
import one.premier.handheld.presentationlayer.compose.molecules.labels.LabelMolecule
import one.premier.handheld.presentationlayer.compose.organisms.showcases.RowSectionListener
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesRow
import one.premier.handheld.presentationlayer.compose.organisms.showcases.locals.LocalHasSubscription
import one.premier.ui.core.localcomposition.localDeviceScreenConfiguration as LocalDeviceScreenConfiguration

@Composable
fun ShowcasesCardGroupBigPortraitRow(
    sectionState: CardgroupSectionState,
    rowIndex: Int,
    screenScrollPosition: State<Int>,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    showHeader: Boolean,
    listener: RowSectionListener<ResultsItemCardgroup>,
) {
    // Keyed on Unit, so loadSection runs once when the row enters composition and not on each
    // recomposition; a row that leaves composition and comes back loads again.
    LaunchedEffect(Unit) {
        listener.loadSection()
    }

    val sectionItemsResult = sectionState.sectionItemsState.value
    // Any other result type falls through and renders nothing, so the row takes up no space at
    // all.
    if (sectionItemsResult is Success || sectionItemsResult is Pending) {
        // When getOrNull yields null, the section's pendingItems fill the row instead, so the
        // placeholder cells have items to render while data loads.
        val sectionItems = sectionState.sectionItemsState.value.getOrNull() ?: sectionState.pendingItems
        // Passed on to ShowcasesRow together with the items, so the row is told whether the list
        // it gets is the placeholder one.
        val isPending = sectionState.sectionItemsState.value is Pending
        ShowcasesRow(
            sectionState = sectionState,
            items = sectionItems,
            rowIndex = rowIndex,
            screenScrollPosition = screenScrollPosition,
            horizontalPadding = horizontalPadding,
            verticalPadding = verticalPadding,
            showHeader = showHeader,
            isPending = isPending,
            onClick = listener::onClick,
        ) { item, index ->
            when (item) {
                is ShowcaseItem.ShowcaseCardItem<ResultsItemCardgroup> -> {
                    // The subscription flag comes from a composition local rather than a
                    // parameter, so it reaches every card without being threaded through the row.
                    ShowcasesBigPortraitCardGroupMolecule(
                        cardgroup = item.item,
                        hasSubscription = LocalHasSubscription.current,
                        onClick = {
                            listener.onClick(item, index)
                        },
                    )
                }

                is ShowcaseItem.ShowcaseWatchAllButtonItem -> {
                    ShowcasesBigPortraitCardGroupWatchAllButtonMolecule(
                        onClick = {
                            listener.onClick(item, index)
                        },
                    )
                }

                is ShowcaseItem.ShowcasePendingItem -> {
                    // A pending item carries no data and draws only a shimmering box of card size.
                    ShowcasesBigPortraitCardGroupPendingMolecule()
                }
            }
        }
    }
}

@Composable
private fun ShowcasesBigPortraitCardGroupMolecule(
    modifier: Modifier = Modifier,
    cardgroup: ResultsItemCardgroup = ResultsItemCardgroup(),
    hasSubscription: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Recomputed when cardgroup or hasSubscription changes; a null labels list gives no label.
    val priorityLabel = remember(cardgroup, hasSubscription) {
        cardgroup.labels?.getPriorityLabel(hasSubscription)
    }

    val objectApi = cardgroup.objectApi
    // Every molecule in this row calls the same size helper, so a card, a placeholder and the
    // watch-all tile in one row get equal sizes.
    val cardSize = rememberShowcasesCardMoleculeSize()
    Column(
        modifier = modifier
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // The image is forced to the full card size; when objectApi is null the model is null,
            // leaving an empty box of the same size.
            AtomImage(
                modifier = Modifier.size(cardSize),
                model = objectApi?.picture,
            )

            priorityLabel?.let {
                // Pinned to the top-start corner, pushed 6dp down and shifted 6dp left, so the
                // label hangs past the image's left edge.
                LabelMolecule(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(top = 6.dp)
                        .offset(x = (-6).dp),
                    item = priorityLabel,
                )
            }

            // The age badge is drawn only when both objectApi and its ageRestriction are non-null,
            // inset 6dp from the bottom-start corner.
            objectApi?.ageRestriction?.let {
                AgeLabelMolecule(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(6.dp),
                    ageRestriction = it,
                )
            }
        }
    }
}

@Composable
private fun ShowcasesBigPortraitCardGroupPendingMolecule(
    modifier: Modifier= Modifier,
) {
    val cardSize = rememberShowcasesCardMoleculeSize()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .size(cardSize)
                .shimmerEffect(),
        )
    }
}

@Composable
private fun ShowcasesBigPortraitCardGroupWatchAllButtonMolecule(onClick: () -> Unit) {
    val cardSize = rememberShowcasesCardMoleculeSize()
    // The tile gets the fixed card size so it lines up with the cards beside it, and its whole
    // area takes the click.
    Column(
        modifier = Modifier
            .size(cardSize)
            .fillMaxSize()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The content description is null and the caption below supplies the text. The arrow sits
        // in a 36dp circle filled with the active-state colour.
        Icon(
            painter = painterResource(R.drawable.ic_watch_all_arrow),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(PremierTheme.colors.colorStateActive),
            tint = PremierTheme.colors.colorIconContrast,
        )
        AtomSpace(12.dp)
        AtomTextParagraph(stringResource(R.string.caption_app_watch_all))
    }
}

// Card size depends on the device type and is computed once per composition
@Composable
private fun rememberShowcasesCardMoleculeSize(): DpSize {
    val deviceScreenConfiguration = LocalDeviceScreenConfiguration.current
    // The remember call has no keys, so the size is chosen on the first composition at each call
    // site. A later configuration change leaves the stored size as it is until that composable
    // leaves composition.
    return remember {
        // On a tablet a card is 144 by 308 dp; on any other device it is 130 by 290 dp, a little
        // smaller with about the same tall proportions.
        if (deviceScreenConfiguration.isTablet()) {
            DpSize(width = 144.dp, height = 308.dp)
        } else {
            DpSize(width = 130.dp, height = 290.dp)
        }
    }
}
