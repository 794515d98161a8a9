/*
 * Builds the horizontal row for channel showcase sections. ShowcasesChannelRow starts loading the
 * section, renders only while its state is Success or Pending, and passes either the loaded items
 * or the placeholder items to ShowcasesRow, which draws each cell by item type. A channel card
 * shows the logo under a bottom gradient, an optional pay label, and the current program's
 * schedule caption and progress, refreshed on every ON_RESUME. Placeholder cards and the watch-all
 * button use the same remembered size as channel cards.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases.channel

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
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.channels.Channel
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.labels.PayLabel
import one.premier.composeatomic.mobile.texts.AtomTextBodyCaption
import one.premier.composeatomic.mobile.texts.AtomTextH5
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.channel.ChannelSectionState
import one.premier.handheld.presentationlayer.compose.organisms.showcases.RowSectionListener
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesRow
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesWatchAllButtonMolecule
import one.premier.handheld.presentationlayer.compose.organisms.showcases.locals.LocalHasSubscription

@Composable
@Preview
fun ShowcasesChannelMolecule(
    modifier: Modifier = Modifier,
    channel: Channel = Channel(),
    hasSubscription: Boolean = true,
    needSubscription: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The same 155x86 dp size sets the logo box, the progress bar width and the title width, so
    // the bar and the title line up with the image.
    val size = rememberShowcasesChannelMoleculeSize()
    val context = LocalContext.current

    // ЛОГИКА (Channel-специфичная)
    val scheduleTitle = remember { mutableStateOf("") }
    // Starting at 0f keeps the progress bar hidden until the first ON_RESUME fills in a value.
    val scheduleProgress = remember { mutableStateOf(0f) }
    // Stays empty until the resume handler runs; then it holds the program title or the channel
    // name.
    val channelTitle = remember { mutableStateOf("") }

    // Transparent over the top half, then fading to the tertiary icon color at 70% alpha at the
    // bottom, which darkens the area where the caption and progress bar are drawn.
    val gradient = Brush.verticalGradient(
        0.5f to Color.Transparent,
        1f to PremierTheme.colors.colorIconTertiary.copy(0.7f)
    )

    // Обновляем данные о текущей программе при каждом возврате на экран
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // LifecycleEventEffect also delivers ON_RESUME when the card is composed while the screen
        // is already resumed, so the first display is filled in too.
        val currentProgram = channel.getCurrentProgram()
        scheduleTitle.value = currentProgram?.getScheduleTitle(context).orEmpty()
        // With no current program, progress falls back to 0f, which hides the bar below.
        scheduleProgress.value = currentProgram?.getProgress() ?: 0f
        // Falls back first to the channel name and then to an empty string when both are missing.
        channelTitle.value = currentProgram?.title ?: channel.name.orEmpty()
    }

    Column(
        modifier = modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            AtomImage(
                modifier = Modifier
                    .size(size)
                    .drawWithCache {
                        // drawContent comes before drawRect so the gradient lies over the logo;
                        // with the order reversed, the image would cover the gradient.
                        onDrawWithContent {
                            drawContent()
                            drawRect(gradient)
                        }
                    },
                model = channel.logo,
                contentScale = ContentScale.Crop
            )

            // Shown only when the item needs a subscription and the user has none.
            if (needSubscription && !hasSubscription) {
                PayLabel(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 6.dp, top = 5.dp)
                )
            }

            Column(
                modifier = Modifier.align(Alignment.BottomStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This column wraps its content. When the 155 dp progress bar is shown, End
                // alignment moves the caption to the right edge. Without the bar the column is
                // only as wide as the caption, so the caption sits at the left.
                AtomTextBodyCaption(
                    text = scheduleTitle.value,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 8.dp, bottom = 2.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // Прогресс-бар только если есть значение
                if (scheduleProgress.value > 0f) {
                    // Progress is expected in the 0..1 range. Padding is applied inside the fixed
                    // width, so the bar is 16 dp narrower than the card.
                    LinearProgressIndicator(
                        progress = scheduleProgress.value,
                        modifier = Modifier
                            .width(size.width)
                            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                            .clip(RoundedCornerShape(16)),
                        color = PremierTheme.colors.colorControlPrimary,
                        backgroundColor = PremierTheme.colors.colorBgProgress,
                    )
                }
            }
        }

        AtomSpace(8.dp)

        // The fixed width makes a long program title end in an ellipsis instead of widening the
        // card.
        AtomTextH5(
            text = channelTitle.value,
            modifier = Modifier.width(size.width),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
@Preview
fun ShowcasesChannelPendingMolecule() {
    // Uses the same size as real cards, so the row keeps its layout when placeholders are replaced
    // by loaded items.
    val size = rememberShowcasesChannelMoleculeSize()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Постер с shimmer
        Box(
            modifier = Modifier
                .size(size)
                .shimmerEffect()
        )

        AtomSpace(8.dp)

        // Заголовок с shimmer (короткий для каналов)
        AtomTextH5(
            text = "",
            modifier = Modifier
                .width(60.dp)
                .shimmerEffect(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun rememberShowcasesChannelMoleculeSize() = remember {
    DpSize(width = 155.dp, height = 86.dp)
}

/**
 * Composable row для канальных секций
 */
@Composable
fun ShowcasesChannelRow(
    sectionState: ChannelSectionState,
    index: Int,
    screenScrollPosition: State<Int>,
    headerHeight: Dp,
    rowSpacing: Dp,
    isVisible: Boolean,
    listener: RowSectionListener<Channel>,
){
    // Загружаем секцию при первом появлении
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once each time the row enters composition. It sits before the
        // early return, so loading starts even while the state is neither Success nor Pending.
        listener.loadSection()
    }

    // In any state other than Success or Pending, the row draws nothing.
    if (sectionState.sectionItemsState.value !is Success<*> && sectionState.sectionItemsState.value !is Pending){
        return
    }

    // getOrNull returns no items while the state is Pending, and pendingItems then supply
    // placeholder cells.
    val sectionItems = getOrNull(sectionState.sectionItemsState.value) ?: sectionState.pendingItems
    val isPending = sectionState.sectionItemsState.value is Pending

    ShowcasesRow(
        state = sectionState,
        sectionItems = sectionItems,
        index = index,
        screenScrollPosition = screenScrollPosition,
        headerHeight = headerHeight,
        rowSpacing = rowSpacing,
        isVisible = isVisible,
        isPending = isPending,
        onClick = listener::onClick
    ) { item, itemIndex ->
        when (item) {
            is ShowcaseItem.ShowcaseChannelItem -> {
                // The subscription flag comes from a composition local rather than from the
                // section state.
                val hasSubscription = LocalHasSubscription.current

                // Кэшируем click action
                val onItemClick = remember(listener, item, itemIndex) {
                    { listener.onClick(item, itemIndex) }
                }

                ShowcasesChannelMolecule(
                    channel = item.item,
                    hasSubscription = hasSubscription,
                    needSubscription = item.needSubscription,
                    onClick = onItemClick
                )
            }
            is ShowcaseItem.ShowcaseWatchAllChannelButtonItem -> {
                // Gives the watch-all button the same size as the channel cards.
                val size = rememberShowcasesChannelMoleculeSize()

                // Кэшируем click action
                val onWatchAllClick = remember(listener, item, itemIndex) {
                    { listener.onClick(item, itemIndex) }
                }

                ShowcasesWatchAllButtonMolecule(
                    size = size,
                    onClick = onWatchAllClick
                )
            }
            is ShowcaseItem.ShowcasePendingItem -> {
                // Placeholder items draw the shimmer card, matching the layout of real cards.
                ShowcasesChannelPendingMolecule()
            }
            else -> {
                // Неподдерживаемый тип элемента в канальной секции
            }
        }
    }
}
