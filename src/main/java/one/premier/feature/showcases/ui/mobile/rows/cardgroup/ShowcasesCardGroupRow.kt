/*
 * Renders a horizontal row of cardgroup cards in Compose, along with the single card, its shimmer
 * placeholder, the poster with its overlays and the shared card size. ShowcasesCardGroupRow starts
 * section loading through LoadRowSectionEffect. It shows the row only while the section's items
 * state is Success or Pending, and it picks a full card, a watch-all button or a placeholder for
 * each item. The card derives its label, logo, rating and genre from the cardgroup and passes them
 * to the poster composable. The card, the placeholder and the watch-all button all take their size
 * from rememberShowcasesCardMoleculeSize, so every cell in the row has the same width.
 */
package one.premier.feature.showcases.ui.mobile.rows.cardgroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.feed.logoLabel
import gpm.tnt_premier.objects.feed.getPriorityLabel

import one.premier.Icons
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.composeatomic.theme.PremierTheme
import one.premier.feature.showcases.ui.mobile.LoadRowSectionEffect
import one.premier.feature.showcases.ui.mobile.itemGenreName
import one.premier.feature.showcases.ui.mobile.labels.AgeLabelMolecule
import one.premier.feature.showcases.ui.mobile.labels.LabelMolecule
import one.premier.feature.showcases.ui.mobile.labels.RatingMolecule
import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.feature.showcases.ui.mobile.rows.ShowcasesRow
import one.premier.feature.showcases.ui.mobile.rows.ShowcasesWatchAllButtonMolecule
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupSectionState
import one.premier.icons.general.dots.DotsHorizontal
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

/**
 * Draws one card as a column: the poster with labels, a one-line title, and a 24dp row holding the
 * genre and an optional dots button. A click anywhere on the column calls onClick. The dots image
 * has its own clickable and reports through onDotsClick instead.
 */
@Composable
internal fun ShowcasesCardGroupMolecule(
    modifier: Modifier = Modifier,
    cardgroup: ResultsItemCardgroup = ResultsItemCardgroup(),
    isPriority: Boolean = true,
    onClick: () -> Unit = {},
    onDotsClick: () -> Unit = {}
) {
    // These four values are remembered per cardgroup (and isPriority for the label), so they are
    // recomputed when a different cardgroup or isPriority is passed later.
    val genre = remember(cardgroup) { cardgroup.itemGenreName }
    // The label comes from getPriorityLabel with the isPriority flag. A null labels list gives a
    // null label, and the poster then draws no label.
    val label = remember(cardgroup, isPriority) { cardgroup.labels?.getPriorityLabel(isPriority) }
    val logoLabel = remember(cardgroup) { cardgroup.labels?.logoLabel }
    // The cardgroup's own rating is used first, and the objectApi rating only when the first is
    // null. If both are null, or the result is 0f, the poster shows no rating.
    val rating = remember(cardgroup) { cardgroup.rating?.rating ?: cardgroup.objectApi?.rating?.rating }
    val size = rememberShowcasesCardMoleculeSize()

    Column(
        modifier = modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        ShowcasesCardPosterWithLabels(
            size = size,
            item = cardgroup,
            label = label,
            logoPicture = logoLabel?.picture,
            rating = rating
        )

        // A missing objectApi or name becomes an empty string. The width is pinned to the poster
        // width, so a long title ellipsizes at the card's edge.
        AtomTextBody(
            text = cardgroup.objectApi?.name ?: "",
            modifier = Modifier
                .padding(top = 12.dp)
                .width(size.width),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // SpaceBetween keeps the genre at the start and pushes the dots button to the far end of
        // the poster-wide row.
        Row(
            modifier = Modifier
                .width(size.width)
                .height(24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AtomTextBody(
                text = genre,
                color = PremierTheme.colors.colorTextSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // The dots button is drawn only when content notifications are available for this
            // cardgroup; otherwise the genre has the row to itself.
            if (cardgroup.isContentNotificationsAvailable) {
                Image(
                    Icons.DotsHorizontal,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 24.dp, end = 3.dp)
                        .width(24.dp)
                        .clickable(onClick = onDotsClick),
                    colorFilter = ColorFilter.tint(one.premier.ui_mobile.theme.PremierTheme.colorScheme.iconContrast)
                )
            }
        }
    }
}

@Composable
internal fun ShowcasesCardGroupPendingMolecule(modifier: Modifier = Modifier) {
    val size = rememberShowcasesCardMoleculeSize()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Box(Modifier.size(size).shimmerEffect())

        AtomTextParagraph(
            text = "",
            modifier = Modifier.padding(top = 12.dp).width(90.dp).shimmerEffect(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        AtomTextParagraph(
            text = "",
            modifier = Modifier.padding(vertical = 4.dp).width(60.dp).shimmerEffect(),
            color = PremierTheme.colors.colorTextSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Shows one cardgroup section as a scrollable row. Clicks, dots clicks and saved scroll state all
 * go to the listener.
 */
@Composable
internal fun ShowcasesCardGroupRow(
    sectionState: CardgroupSectionState,
    index: Int,
    screenScrollPosition: State<Int>,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    isSliderVisible: Boolean,
    listener: RowSectionListener<ResultsItemCardgroup>
) {
    // Runs before the state is read, so a section with no items yet gets its load triggered
    // through the listener.
    LoadRowSectionEffect(
        sectionState = sectionState,
        listener = listener
    )

    val itemsState = sectionState.sectionItemsState.value
    // Any state other than Success or Pending draws nothing for this section, not even an empty
    // row.
    if (itemsState is Success || itemsState is Pending) {
        // If getOrNull yields null, the row falls back to sectionState.pendingItems, so it still
        // has cells to lay out.
        val items = itemsState.getOrNull() ?: sectionState.pendingItems
        val isPending = sectionState.sectionItemsState.value is Pending
        // The method references are remembered per listener, so ShowcasesRow gets the same
        // function instances on recomposition and only new ones when the listener changes.
        ShowcasesRow(
            sectionState = sectionState,
            items = items,
            rowIndex = index,
            screenScrollPosition = screenScrollPosition,
            verticalPadding = verticalPadding,
            horizontalPadding = horizontalPadding,
            isSliderVisible = isSliderVisible,
            isPlaceHolderVisible = isPending,
            onClick = remember(listener) { listener::onClick },
            onSaveScrollState = remember(listener) { listener::onSaveScrollState },
            content = { item, position, _ ->
                val cardgroup = item.item
                if (cardgroup != null) {
                    // Items that carry a cardgroup become full cards. The item's position is
                    // passed along with the click, and the dots click passes only the item.
                    ShowcasesCardGroupMolecule(
                        cardgroup = cardgroup,
                        onClick = { listener.onClick(item, position) },
                        onDotsClick = { listener.onClickDots(item) }
                    )
                } else if (item is ShowcaseItem.ShowcaseWatchAllButtonItem) {
                    // A watch-all item has no cardgroup and is drawn as a button the same size as
                    // a card.
                    ShowcasesWatchAllButtonMolecule(
                        size = rememberShowcasesCardMoleculeSize(),
                        onClick = { listener.onClick(item, position) },
                    )
                } else {
                    // Any other item without a cardgroup is drawn as a shimmer placeholder.
                    ShowcasesCardGroupPendingMolecule()
                }
            }
        )
    }
}

/**
 * Overlays up to four badges on the poster image: the logo at top end, the label at top start, the
 * age restriction at bottom start and the rating at bottom end. Each badge appears only when its
 * value is present.
 */
@Composable
internal fun ShowcasesCardPosterWithLabels(
    modifier: Modifier = Modifier,
    size: DpSize,
    item: ResultsItemCardgroup,
    label: CardLabel?,
    logoPicture: String?,
    rating: Float? = null
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The image is given the card size explicitly, and the Box sizes itself to it, so the
        // aligned overlays sit on the poster's corners.
        AtomImage(model = item.objectApi?.picture, modifier = Modifier.size(size))

        if (logoPicture != null) {
            AsyncImage(
                model = logoPicture,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 6.dp, end = 6.dp)
                    .height(20.dp)
            )
        }

        if (label != null) {
            // The -6dp x offset shifts the label left past the poster's edge, and widthIn caps its
            // width at the poster width.
            LabelMolecule(
                cardLabel = label,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(top = 6.dp)
                    .widthIn(max = size.width)
                    .offset(x = (-6).dp)
            )
        }

        // The age badge is drawn only when objectApi and its ageRestriction are both non-null.
        item.objectApi?.ageRestriction?.also {
            AgeLabelMolecule(
                text = it,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(6.dp)
            )
        }

        // A rating of exactly 0f is treated as absent, so a zero score never shows a badge.
        rating?.takeIf { it != 0f }?.also {
            RatingMolecule(
                rating = it,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(6.dp)
            )
        }
    }
}

/**
 * Returns the card size for the device. Tablets get 156x216 and other devices 130x180, both a
 * 13:18 ratio, so only the scale differs.
 */
@Composable
internal fun rememberShowcasesCardMoleculeSize() : DpSize {
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet

    // remember has no key, so the size is fixed when this call site first composes. A later change
    // in isTablet does not resize cards that are already shown.
    return remember {
        when {
            isTablet -> DpSize(156.dp, 216.dp)
            else -> DpSize(130.dp, 180.dp)
        }
    }
}
