/*
 * Renders a horizontal showcase row of card-group items. ShowcasesCardGroupRow asks the listener
 * to load the section once, then, while the items state is Success or Pending, passes items to
 * ShowcasesRow, which draws each one through a slot chosen by item type. A card shows a poster
 * with an overlaid priority label, age badge and rating, followed by a title line and a genre
 * line. Pending items show shimmer placeholders instead. Cards, placeholders and the watch-all
 * button all take their poster size from rememberShowcasesCardMoleculeSize, so every tile in a row
 * has the same footprint.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases.cardgroup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.feed.getPriorityLabel

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupSectionState
import one.premier.handheld.presentationlayer.compose.molecules.labels.AgeLabelMolecule
import one.premier.handheld.presentationlayer.compose.molecules.labels.LabelMolecule
import one.premier.handheld.presentationlayer.compose.molecules.labels.RatingMolecule
import one.premier.handheld.presentationlayer.compose.organisms.showcases.RowSectionListener
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesRow
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesWatchAllButtonMolecule
import one.premier.handheld.presentationlayer.compose.organisms.showcases.getItemGenreName
import one.premier.handheld.presentationlayer.compose.organisms.showcases.locals.LocalHasSubscription
import one.premier.ui.core.localcomposition.localDeviceScreenConfiguration as LocalDeviceScreenConfiguration

@Composable
fun ShowcasesCardGroupMolecule(
    modifier: Modifier = Modifier,
    cardgroup: ResultsItemCardgroup = ResultsItemCardgroup(),
    hasSubscription: Boolean = true,
    onClick: () -> Unit = {}
) {
    // These values are remembered per cardgroup (and hasSubscription for the label).
    val genreName = remember(cardgroup) { getItemGenreName(cardgroup) }
    // The result is null when the cardgroup has no labels; otherwise getPriorityLabel picks one
    // label for the given subscription status. Keying on hasSubscription as well recomputes the
    // label when that status changes.
    val label = remember(cardgroup, hasSubscription) {
        val labels = cardgroup.labels ?: return@remember null
        return@remember labels.getPriorityLabel(hasSubscription)
    }
    // The rating stays nullable here; ShowcasesCardPosterWithLabels later hides both null and 0.
    val rating = remember(cardgroup) { cardgroup.rating?.rating }

    val size = rememberShowcasesCardMoleculeSize()

    // The whole column is clickable, so tapping the poster, the title or the genre line all fire
    // the same onClick.
    Column(
        modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        ShowcasesCardPosterWithLabels(
            size = size,
            item = cardgroup,
            label = label,
            rating = rating
        )

        AtomSpace(12.dp)

        // The width is pinned to the poster width, so a long title ellipsizes on one line instead
        // of widening the tile. A missing objectApi or name falls back to empty text.
        AtomTextBody(
            modifier = Modifier.width(size.width),
            text = cardgroup.objectApi?.name ?: "",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        AtomSpace(4.dp)

        AtomTextBody(
            modifier = Modifier.width(size.width),
            text = genreName,
            color = PremierTheme.colors.colorTextSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun ShowcasesCardGroupPendingMolecule(
    modifier: Modifier = Modifier
) {
    // This is the same size as a real card, so replacing a placeholder with a card does not shift
    // the row.
    val size = rememberShowcasesCardMoleculeSize()

    Column(
        modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Center
    ) {
        Box(
            modifier = Modifier
                .size(size)
                .shimmerEffect()
        )

        AtomSpace(12.dp)

        // The text is empty, and the fixed 90 dp and 60 dp widths give the shimmer bars their
        // extent in place of the title and the genre.
        AtomTextParagraph(
            modifier = Modifier
                .width(90.dp)
                .shimmerEffect(),
            text = "",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        AtomSpace(4.dp)

        AtomTextParagraph(
            modifier = Modifier
                .width(60.dp)
                .shimmerEffect(),
            text = "",
            color = PremierTheme.colors.colorTextSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun ShowcasesCardGroupRow(
    sectionState: CardgroupSectionState,
    sectionPosition: Int,
    screenScrollPosition: State<Int>,
    screenWidth: Float,
    menuOffset: Float,
    hasSubscription: Boolean,
    listener: RowSectionListener<ResultsItemCardgroup>
) {
    // Because the key is Unit, loadSection runs once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        listener.loadSection()
    }

    val sectionItemsState = sectionState.sectionItemsState.value
    // Every other state renders nothing at all, so the row takes no space until items are loading
    // or loaded.
    if (sectionItemsState is Success || sectionItemsState is Pending) {
        ShowcasesRow(
            sectionState = sectionState,
            sectionItems = sectionState.sectionItemsState.value.getOrNull() ?: sectionState.pendingItems,
            sectionPosition = sectionPosition,
            screenScrollPosition = screenScrollPosition,
            screenWidth = screenWidth,
            menuOffset = menuOffset,
            hasSubscription = hasSubscription,
            isPending = sectionState.sectionItemsState.value is Pending,
            onClick = listener::onClick
        ) { item, position ->
            when (item) {
                is ShowcaseItem.ShowcaseCardItem -> {
                    ShowcasesCardGroupMolecule(
                        cardgroup = item.item,
                        hasSubscription = LocalHasSubscription.current,
                        onClick = { listener.onClick(item, position) }
                    )
                }

                is ShowcaseItem.ShowcaseWatchAllButtonItem -> {
                    // The button takes the card size, so it lines up with the posters in the same
                    // row.
                    ShowcasesWatchAllButtonMolecule(
                        size = rememberShowcasesCardMoleculeSize(),
                        onClick = { listener.onClick(item, position) }
                    )
                }

                is ShowcaseItem.ShowcasePendingItem -> {
                    ShowcasesCardGroupPendingMolecule()
                }

                else -> {}
            }
        }
    }
}

@Composable
fun ShowcasesCardPosterWithLabels(
    modifier: Modifier = Modifier,
    size: DpSize,
    item: ResultsItemCardgroup,
    label: CardLabel?,
    rating: Float? = null
) {
    // Box stacks its children in order, so the badges below are drawn on top of the poster.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AtomImage(
            modifier = Modifier.size(size),
            imageSource = item.objectApi?.picture
        )

        if (label != null) {
            // The top padding drops the label 6 dp down, and the negative x offset pushes it 6 dp
            // past the poster's left edge.
            LabelMolecule(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(top = 6.dp)
                    .offset(x = (-6).dp),
                label = label
            )
        }

        // The age badge appears only when both objectApi and its ageRestriction are non-null.
        item.objectApi?.ageRestriction?.let {
            AgeLabelMolecule(
                modifier = Modifier.align(Alignment.BottomStart).padding(6.dp),
                age = it,
            )
        }

        // A zero rating is treated as absent. For example, 0f shows no badge, while 7.5f shows one
        // in the bottom-right corner.
        if (rating != null && rating != 0f) {
            RatingMolecule(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(6.dp),
                rating = rating
            )
        }
    }
}

@Composable
internal fun rememberShowcasesCardMoleculeSize(): DpSize {
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet

    // remember has no keys, so the size is fixed at first composition. Later changes to isTablet
    // do not alter the returned value for this call site.
    return remember {
        // Both sizes keep the same aspect ratio: 156/216 and 130/180 both come to about 0.72, so
        // posters scale without changing shape between tablet and phone.
        if (isTablet) {
            DpSize(156.dp, 216.dp)
        } else {
            DpSize(130.dp, 180.dp)
        }
    }
}
