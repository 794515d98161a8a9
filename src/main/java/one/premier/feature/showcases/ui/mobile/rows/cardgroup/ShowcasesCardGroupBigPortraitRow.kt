/*
 * Renders a horizontal showcase row of tall portrait card-group tiles from a
 * CardgroupSectionState. The row composable starts section loading through LoadRowSectionEffect,
 * then hands either the loaded items or the section's pendingItems to ShowcasesRow. ShowcasesRow
 * calls back for each item into one of three molecules: a real card, a "watch all" button tile or
 * a shimmer placeholder. All three size themselves through
 * rememberShowcasesBigPortraitCardMoleculeSize, so every tile in a row shares one width and
 * height. Clicks on cards and on the button go to listener.onClick together with the item and its
 * position in the row.
 */
package one.premier.feature.showcases.ui.mobile.rows.cardgroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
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

import coil3.compose.AsyncImage

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.feed.logoLabel
import gpm.tnt_premier.objects.feed.getPriorityLabel
import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.composeatomic.theme.PremierTheme
import one.premier.feature.showcases.ui.mobile.LoadRowSectionEffect
import one.premier.feature.showcases.ui.mobile.labels.AgeLabelMolecule
import one.premier.feature.showcases.ui.mobile.labels.LabelMolecule
import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.feature.showcases.ui.mobile.rows.ShowcasesRow
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupSectionState
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

@Composable
fun ShowcasesCardGroupBigPortraitRow(
    sectionState: CardgroupSectionState,
    index: Int,
    screenScrollPosition: State<Int>,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    isSliderVisible: Boolean,
    listener: RowSectionListener<ResultsItemCardgroup>,
) {
    // Called on every composition of the row, before the state is inspected, so loading is tied to
    // the row being composed whatever state the section is in.
    LoadRowSectionEffect(sectionState, listener)
    // Only Success and Pending draw anything; every other state falls through to Unit, so the row
    // takes no space instead of showing an error.
    when (val cardgroups = sectionState.sectionItemsState.value) {
        is Success,
        is Pending,
        -> {
            // When getOrNull yields null, as a Pending state without data would, the row is filled
            // with sectionState.pendingItems so the placeholders keep the real layout.
            // isPlaceHolderVisible re-reads the state rather than reusing cardgroups. The third
            // content argument is ignored, and any item that is neither a card nor a watch-all
            // button is drawn as a shimmer tile.
            ShowcasesRow(
                sectionState = sectionState,
                items = cardgroups.getOrNull() ?: sectionState.pendingItems,
                rowIndex = index,
                screenScrollPosition = screenScrollPosition,
                verticalPadding = verticalPadding,
                horizontalPadding = horizontalPadding,
                isSliderVisible = isSliderVisible,
                isPlaceHolderVisible = sectionState.sectionItemsState.value is Pending,
                onClick = listener::onClick,
                onSaveScrollState = listener::onSaveScrollState,
                content = { item: ShowcaseItem<ResultsItemCardgroup>, position: Int, _: Boolean ->
                    when (item) {
                        is ShowcaseItem.ShowcaseCardItem -> {
                            // The click lambda captures both the item and its position, so the
                            // listener receives the same pair that ShowcasesRow's own onClick
                            // would pass.
                            ShowcasesBigPortraitCardGroupMolecule(
                                cardgroup = item.item,
                                function = { listener.onClick(item, position) }
                            )
                        }

                        is ShowcaseItem.ShowcaseWatchAllButtonItem -> {
                            ShowcasesBigPortraitCardGroupWatchAllButtonMolecule { listener.onClick(item, position) }
                        }

                        else -> ShowcasesBigPortraitCardGroupPendingMolecule()
                    }
                }
            )
        }

        else -> Unit
    }
}

/**
 * Draws one card: a fixed-size poster with up to three overlays stacked in a Box, each skipped
 * when its data is null. The later children draw on top, so the age label paints over the priority
 * label, which paints over the logo.
 */
@Composable
fun ShowcasesBigPortraitCardGroupMolecule(
    modifier: Modifier = Modifier,
    cardgroup: ResultsItemCardgroup = ResultsItemCardgroup(),
    priority: Boolean = true,
    function: () -> Unit = {},
) {
    val cardSize = rememberShowcasesBigPortraitCardMoleculeSize()
    // Keyed on the card group and priority, so the label is looked up again only when either changes.
    val priorityLabel = remember(cardgroup, priority) { cardgroup.labels?.getPriorityLabel(priority) }
    // Recomputed only when a different cardgroup instance arrives.
    val logoLabel = remember(cardgroup) { cardgroup.labels?.logoLabel }

    Column(
        modifier = modifier.clickable(onClick = function),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            AtomImage(
                modifier = Modifier.size(cardSize),
                model = cardgroup.objectApi?.picture
            )
            logoLabel?.picture?.let {
                // Only the height is fixed at 20dp, so the logo's width follows the image's own
                // proportions, and it sits 6dp in from the top-right corner.
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 6.dp, end = 6.dp)
                        .height(20.dp),
                )
            }
            priorityLabel?.let {
                // The negative x offset moves the label 6dp left, past the card's left edge; the
                // Box does not clip, so the overhang stays visible.
                LabelMolecule(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(top = 6.dp)
                        .offset((-6).dp),
                    cardLabel = it,
                )
            }
            cardgroup.objectApi?.ageRestriction?.let {
                // Padding on all four sides keeps the age badge 6dp clear of the bottom-left
                // corner.
                AgeLabelMolecule(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(6.dp),
                    text = it,
                )
            }
        }
    }
}

/**
 * Placeholder with the same size as a real card but no click handler, so a row in its pending
 * state does not jump when the data arrives.
 */
@Composable
fun ShowcasesBigPortraitCardGroupPendingMolecule(
    modifier: Modifier = Modifier,
) {
    val cardSize = rememberShowcasesBigPortraitCardMoleculeSize()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .size(cardSize)
                .shimmerEffect()
        )
    }
}

@Composable
fun ShowcasesBigPortraitCardGroupWatchAllButtonMolecule(
    function: () -> Unit,
) {
    val cardSize = rememberShowcasesBigPortraitCardMoleculeSize()

    // The whole card-sized tile is clickable, not just the icon, and its contents are centred both
    // ways.
    Column(
        modifier = Modifier
            .size(cardSize)
            .fillMaxSize()
            .clickable(onClick = function),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The arrow drawable is clipped to a 36dp circle filled with the active colour and tinted
        // with the contrast colour, so it reads as a round button.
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
        AtomTextParagraph(text = stringResource(R.string.caption_app_watch_all))
    }
}

// Card size is chosen once per composition: tablets get the larger card.
@Composable
fun rememberShowcasesBigPortraitCardMoleculeSize(): DpSize {
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet
    return remember {
        // Both sizes are portrait, with height about 2.1 to 2.2 times the width: 308/144 ≈ 2.14 on
        // a tablet and 290/130 ≈ 2.23 on a phone.
        if (isTablet) {
            DpSize(
                width = 144.dp,
                height = 308.dp,
            )
        } else {
            DpSize(
                width = 130.dp,
                height = 290.dp,
            )
        }
    }
}
