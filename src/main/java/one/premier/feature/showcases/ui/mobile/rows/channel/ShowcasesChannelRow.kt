/*
 * Renders one showcase row of TV channels and fills it with either real channel tiles or
 * shimmering placeholders. ShowcasesChannelRow reads the section's item state and hands the items
 * to ShowcasesRow, with a content lambda that picks a molecule for each item type. While the state
 * is Pending and holds no list, the section's pendingItems stand in and the row is flagged as a
 * placeholder. Each channel tile fills its caption, title and progress bar on every ON_RESUME.
 * Both molecules take their size from rememberShowcasesChannelMoleculeSize, so real and
 * placeholder tiles line up.
 */
package one.premier.feature.showcases.ui.mobile.rows.channel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.channels.Channel

import kotlinx.collections.immutable.ImmutableList

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.labels.PayLabel
import one.premier.composeatomic.mobile.texts.AtomTextBodyCaption
import one.premier.composeatomic.mobile.texts.AtomTextH5
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.composeatomic.theme.PremierTheme
import one.premier.feature.showcases.ui.mobile.LoadRowSectionEffect
import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.feature.showcases.ui.mobile.rows.ShowcasesRow
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.channel.ChannelSectionState

@Composable
fun ShowcasesChannelRow(sectionState: ChannelSectionState,
                        sectionIndex: Int,
                        screenScrollPosition: State<Int>,
                        verticalPadding: Dp,
                        horizontalPadding: Dp,
                        isSliderVisible: Boolean,
                        listener: RowSectionListener<Channel>) {
    // Called on every composition, before the state is checked, so it gets the section and
    // listener even when the state is neither Success nor Pending and nothing is drawn.
    LoadRowSectionEffect(sectionState = sectionState, listener = listener)

    val sectionItemsState = sectionState.sectionItemsState.value
    // Any state other than Success or Pending falls to the else branch, which emits nothing, so
    // the row takes no space on screen.
    when (sectionItemsState) {
        is Success, is Pending -> {
            // Typed as States so that getOrNull can be called; when it returns null, the section's
            // pendingItems fill the row instead.
            val state: States<ImmutableList<ShowcaseItem<Channel>>> = sectionItemsState
            val value = state.getOrNull() ?: sectionState.pendingItems
            // Read again from the section state; a true value makes ShowcasesRow treat the items
            // as placeholders.
            val isPending = sectionState.sectionItemsState.value is Pending

            // Keying remember on the listener keeps the same function references across
            // recompositions until a different listener instance arrives.
            val onSaveScrollState = remember(listener) { listener::onSaveScrollState }
            val onClick = remember(listener) { listener::onClick }

            ShowcasesRow(sectionState = sectionState,
                         items = value,
                         rowIndex = sectionIndex,
                         screenScrollPosition = screenScrollPosition,
                         verticalPadding = verticalPadding,
                         horizontalPadding = horizontalPadding,
                         isSliderVisible = isSliderVisible,
                         isPlaceHolderVisible = isPending,
                         onClick = onClick,
                         onSaveScrollState = onSaveScrollState,
                         content = { sectionItemEntity, index, _ ->
                             when (sectionItemEntity) {
                                 is ShowcaseItem.ShowcaseChannelItem ->
                                     ShowcasesChannelMolecule(channel = sectionItemEntity.item,
                                                              showPayLabel = sectionItemEntity.needSubscription) {
                                         // The tile's click passes the item with its index within
                                         // the row, calling the listener directly rather than the
                                         // remembered onClick.
                                         listener.onClick(sectionItemEntity, index)
                                     }
                                 is ShowcaseItem.ShowcasePendingItem -> ShowcasesChannelPendingMolecule()
                                 else -> {}
                             }
                         })
        }

        else -> {}
    }
}

/**
 * Draws one channel tile: the logo with a bottom gradient, an optional pay label, the current
 * programme caption, a progress bar, and the channel name below.
 */
@Composable
private fun ShowcasesChannelMolecule(modifier: Modifier = Modifier,
                                     channel: Channel,
                                     showPayLabel: Boolean,
                                     onClick: () -> Unit) {
    val channelMoleculeSize = rememberShowcasesChannelMoleculeSize()
    val context = LocalContext.current
    // Caption, progress and title start empty or at zero and are only filled on resume, so the
    // tile shows no text and no bar until ON_RESUME fires.
    val caption = remember { mutableStateOf("") }
    val progress = remember { mutableStateOf(0f) }
    val titleChannel = remember { mutableStateOf("") }
    val progressBarColor = Color.Transparent
    // The gradient fades from transparent at half height to this colour at 70% alpha at the bottom
    // edge.
    val trackColor = PremierTheme.colors.colorIconTertiary.copy(alpha = 0.7f)

    // Shades the lower half of the logo so the caption stays readable
    val brush = Brush.verticalGradient(
        0.5f to progressBarColor,
        1f to trackColor
    )

    // Runs again on every resume, so returning to the screen refreshes the programme text and
    // progress as airtime moves on.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        caption.value = channel.getEpgTitleWithTime(context)

        // A channel without a name gets an empty title.
        titleChannel.value = channel.name ?: ""
        // Without a program on air the progress keeps its last value, which is 0 at first, so no
        // bar is drawn.
        channel.getProgramProgress()?.let { progress.value = it }
    }

    Column(modifier = modifier.clickable(onClick = onClick),
           verticalArrangement = Arrangement.Top,
           horizontalAlignment = Alignment.Start) {
        Box(contentAlignment = Alignment.TopStart) {
            // drawContent runs first and the gradient rectangle is drawn after it, so the shade
            // covers the whole 155 by 86 dp logo rather than sitting behind it.
            AtomImage(modifier = Modifier
                .size(channelMoleculeSize)
                .drawWithCache {
                    onDrawWithContent {
                        drawContent()
                        drawRect(brush = brush)
                    }
                },
                      model = channel.logo,
                      scale = ContentScale.Crop)

            // The label is a later child of the Box, so it is drawn over the logo, inset 6 dp from
            // the left and 5 dp from the top.
            if (showPayLabel) {
                PayLabel(modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 6.dp, top = 5.dp))
            }

            Column(modifier = Modifier.align(Alignment.BottomStart),
                   verticalArrangement = Arrangement.Top,
                   horizontalAlignment = Alignment.Start) {
                // Alignment.End only moves the caption when the column is wider than the caption.
                // With the bar shown, the column is 155 dp wide and the caption sits at the right
                // edge. Without the bar, the column is only as wide as the caption.
                AtomTextBodyCaption(text = caption.value,
                                    modifier = Modifier
                                        .align(Alignment.End)
                                        .padding(end = 8.dp, bottom = 2.dp),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis)

                // A progress of exactly 0 leaves out the bar and its track entirely.
                if (progress.value > 0f) {
                    val colorBgProgress = PremierTheme.colors.colorBgProgress

                    // The width is set to 155 dp before the padding, so the visible bar is 139 dp
                    // wide after 8 dp on each side. The clip comes after the padding, so it rounds
                    // the inset bar.
                    val progressModifier = Modifier
                        .width(channelMoleculeSize.width)
                        .padding(start = 8.dp, bottom = 8.dp, end = 8.dp)
                        .clip(RoundedCornerShape(16.dp))
                    LinearProgressIndicator(progress = progress.value,
                                            modifier = progressModifier,
                                            color = PremierTheme.colors.colorControlPrimary,
                                            backgroundColor = colorBgProgress)
                }
            }
        }

        AtomSpace(height = 8.dp)

        // The title is held to the logo width, so a long name is cut with an ellipsis at 155 dp.
        AtomTextH5(text = titleChannel.value,
                   modifier = Modifier.width(channelMoleculeSize.width),
                   maxLines = 1,
                   overflow = TextOverflow.Ellipsis)
    }
}

/**
 * Placeholder tile with the same footprint as a channel tile: a shimmer box of the logo size and a
 * shimmer strip where the title goes.
 */
@Composable
fun ShowcasesChannelPendingMolecule() {
    val rowChannelMoleculeSize = rememberShowcasesChannelMoleculeSize()

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Box(modifier = Modifier
            .size(rowChannelMoleculeSize)
            .shimmerEffect()
        )

        AtomSpace(height = 8.dp)

        // The empty text keeps the title's line height, while the fixed 60 dp width gives the
        // shimmer strip its length.
        AtomTextH5(text = "",
                   modifier = Modifier
                       .width(60.dp)
                       .shimmerEffect(),
                   maxLines = 1,
                   overflow = TextOverflow.Ellipsis)
    }
}

/**
 * The size is created once per call site and shared by both molecules, so a placeholder takes up
 * exactly the 155 by 86 dp of the tile that replaces it.
 */
@Composable
private fun rememberShowcasesChannelMoleculeSize() = remember { DpSize(width = 155.dp, height = 86.dp) }
