/*
 * Renders a row section of view-progress cards, each with a video thumbnail, a duration label, a
 * watch-progress bar, an object name and a video title. The public row composable asks the
 * listener to load the section, then reads the section items state and passes either the loaded
 * items or the placeholder items to ShowcasesRow, which calls back once per item. Each item is
 * matched by type to a progress card, a watch-all button or a shimmering placeholder. All three
 * use the same remembered tablet or phone card size, so they line up in the row. Clicks on cards
 * and on the button go to the listener along with the item's order.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases.viewprogresscard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import java.util.concurrent.TimeUnit

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextBodyCaption
import one.premier.composeatomic.mobile.texts.AtomTextH5
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsSectionState
import one.premier.handheld.presentationlayer.compose.organisms.showcases.RowSectionListener
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesRow
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesWatchAllButtonMolecule
import one.premier.ui.core.localcomposition.localDeviceScreenConfiguration as LocalDeviceScreenConfiguration

@Composable
fun ShowcasesViewProgressCardsRow(
    sectionState: ViewProgressCardsSectionState,
    sectionIndex: Int,
    screenScrollPosition: State<Int>,
    moleculeStartPadding: Dp,
    moleculeEndPadding: Dp,
    showSectionHeader: Boolean,
    listener: RowSectionListener<ResultsItemCardgroup>,
) {
    // A LaunchedEffect keyed on Unit runs loadSection when the row enters composition, not on each
    // recomposition; leaving and re-entering composition runs it again.
    LaunchedEffect(Unit) {
        listener.loadSection()
    }

    // Reading value here makes this composable recompose when the section state changes. Any state
    // other than Success or Pending renders nothing for this section.
    val state = sectionState.sectionItemsState.value
    if (state !is Success && state !is Pending) return

    // When getOrNull yields null, pendingItems are used so the row still has items to lay out.
    // isPending is true only for the Pending state.
    ShowcasesRow(
        sectionState = sectionState,
        sectionItems = getOrNull(state) ?: sectionState.pendingItems,
        sectionIndex = sectionIndex,
        screenScrollPosition = screenScrollPosition,
        moleculeStartPadding = moleculeStartPadding,
        moleculeEndPadding = moleculeEndPadding,
        showSectionHeader = showSectionHeader,
        isPending = state is Pending,
        onSeeAllBtnClick = listener::onClick,
    ) { item, itemOrder ->
        when (item) {
            is ShowcaseItem.ShowcaseViewProgressCardItem -> {
                // itemOrder comes from ShowcasesRow and is forwarded with the item, so the
                // listener gets the position that was tapped.
                ShowcasesViewProgressCardMolecule(
                    showcase = item.item,
                    onClick = { listener.onClick(item, itemOrder) },
                )
            }
            is ShowcaseItem.ShowcaseWatchAllButtonItem -> {
                // The button takes the card size so it matches the cards beside it.
                ShowcasesWatchAllButtonMolecule(
                    cardSize = rememberShowcasesViewProgressCardMoleculeSize(),
                    onClick = { listener.onClick(item, itemOrder) },
                )
            }
            is ShowcaseItem.ShowcasePendingItem -> {
                // Placeholder items render a shimmer skeleton instead of content.
                ShowcasesViewProgressCardGroupPendingMolecule()
            }
            else -> {}
        }
    }
}

/**
 * Mirrors the real card's layout (image, 12dp gap, title line, 2dp gap, subtitle line), so
 * switching to loaded cards keeps the same spacing. The empty texts with fixed widths of 90dp and
 * 60dp act as shimmer bars.
 */
@Composable
private fun ShowcasesViewProgressCardGroupPendingMolecule() {
    val size = rememberShowcasesViewProgressCardMoleculeSize()

    Column {
        AtomImage(
            modifier = Modifier.size(size).shimmerEffect(),
            data = null,
            contentScale = ContentScale.FillWidth,
        )
        AtomSpace(12.dp)
        AtomTextH5(
            text = "",
            modifier = Modifier.width(90.dp).shimmerEffect(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        AtomSpace(2.dp)
        AtomTextBody(
            text = "",
            modifier = Modifier.width(60.dp).shimmerEffect(),
            color = PremierTheme.colors.colorTextSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun ShowcasesViewProgressCardMolecule(
    modifier: Modifier = Modifier,
    showcase: ResultsItemCardgroup = ResultsItemCardgroup(),
    onClick: () -> Unit = {},
) {
    // The context is used only to read the duration string resources below.
    val context = LocalContext.current
    val size = rememberShowcasesViewProgressCardMoleculeSize()
    val duration = showcase.video?.duration
    // Progress is position divided by duration in the same units. For example, 600 out of 2400
    // gives 0.25. It is recomputed only when either value changes.
    val progress = remember(showcase.position, duration) {
        showcase.position.toFloat() / (duration ?: 0)
    }
    // Duration is given in seconds
    val durationFormatted = remember(duration) {
        // Hours and leftover minutes come from the seconds. For 5400 s, min = 5400 % 3600 / 60 =
        // 30 and hours = 1, so the duration string gets 1 and 30. For 1500 s, hours = 0 and min =
        // 25, so duration_min is used. A null duration shows 0 minutes.
        val min = (duration ?: 0) % 3600 / 60
        val hours = TimeUnit.SECONDS.toHours(duration?.toLong() ?: 0L)
        when {
            hours > 0 -> context.resources.getString(R.string.duration, hours, min)
            else -> context.resources.getString(R.string.duration_min, min)
        }
    }

    Column(
        modifier = modifier
            .clickable { onClick() }
    ) {
        // The Box layers the caption and progress bar over the thumbnail.
        Box(contentAlignment = Alignment.TopStart) {
            AtomImage(
                data = showcase.video?.thumbnailUrl,
                modifier = Modifier.size(size),
                contentScale = ContentScale.FillWidth,
            )

            // requiredWidth equals the thumbnail width, so End alignment puts the duration label
            // 14dp in from the image's right edge, and the column sits on the image's bottom.
            Column(
                modifier = Modifier
                    .requiredWidth(size.width)
                    .align(Alignment.BottomStart)
                ,
            ) {
                AtomTextBodyCaption(
                    text = durationFormatted,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(start = 0.dp, top = 0.dp, end = 14.dp, bottom = 2.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // The bar and the progress value are shown only when the duration is known and
                // positive.
                if (duration != null && duration > 0) {
                    LinearProgressIndicator(
                        progress = progress,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 14.dp, top = 0.dp, end = 14.dp, bottom = 8.dp)
                            .clip(RoundedCornerShape(16.dp)),
                        color = PremierTheme.colors.colorControlPrimary,
                        backgroundColor = PremierTheme.colors.colorBgProgress,
                    )
                }
            }
        }

        AtomSpace(12.dp)
        // A missing object name or video title becomes empty text.
        AtomTextH5(text = showcase.objectApi?.name.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis)

        AtomSpace(2.dp)
        AtomTextBody(
            text = showcase.video?.title.orEmpty(),
            color = PremierTheme.colors.colorTextSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Cards are 324×186dp on tablets and 271×154dp otherwise. remember has no key, so the size is
 * computed at the first composition of each call site and then kept.
 */
@Composable
private fun rememberShowcasesViewProgressCardMoleculeSize(): DpSize {
    val configuration = LocalDeviceScreenConfiguration.current
    return remember {
        if (configuration.isTablet) {
            DpSize(width = 324.dp, height = 186.dp)
        } else {
            DpSize(width = 271.dp, height = 154.dp)
        }
    }
}
