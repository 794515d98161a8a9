/*
 * Renders a horizontal row of in-progress viewing cards for one showcase section, drawn only while
 * the section's item state is Success or Pending. Each card shows a thumbnail, two titles, a
 * time-left label and a progress fraction, all derived from the item's playback position and video
 * duration. The row asks for the next page when its last card composes. Each card stores its
 * window bounds on every layout and passes them to the listener callbacks. Card size depends on
 * whether the device is a tablet.
 */
package one.premier.feature.showcases.ui.mobile.rows.viewprogresscard

import androidx.compose.foundation.focusable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import one.premier.composeatomic.modifiers.conditionalComposable
import one.premier.feature.showcases.ui.mobile.LoadRowSectionEffect
import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.feature.showcases.ui.mobile.rows.ShowcasesRow
import one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsSectionState
import one.premier.ui_core.image.ImageSource
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_mobile.organisms.poster.Poster
import one.premier.ui_mobile.organisms.poster.PosterProperties
import java.util.concurrent.TimeUnit
import one.premier.features.showcases.ui.mobile.R

/**
 * Any state other than Success or Pending draws nothing. Placeholders show while the state is
 * Pending, and each card reports clicks and bounds to the listener with its item and row position.
 */
@Composable
fun ShowcasesViewProgressCardsRow(
    sectionState: ViewProgressCardsSectionState,
    index: Int,
    screenScrollPosition: State<Int>,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    isSliderVisible: Boolean,
    listener: RowSectionListener<ResultsItemCardgroup>,
    onLoadMore: () -> Unit,
) {
    // Called ahead of the state check, so it stays in composition whatever state the section is
    // in, including states that draw no row.
    LoadRowSectionEffect(sectionState, listener)

    val sectionItems = sectionState.sectionItemsState.value
    if (sectionItems is Success || sectionItems is Pending) {
        // When getOrNull gives null, the section's pendingItems stand in, so a loading row still
        // has cards to lay out.
        val items = sectionItems.getOrNull() ?: sectionState.pendingItems
        ShowcasesRow(
            sectionState = sectionState,
            items = items,
            rowIndex = index,
            screenScrollPosition = screenScrollPosition,
            verticalPadding = verticalPadding,
            horizontalPadding = horizontalPadding,
            isSliderVisible = isSliderVisible,
            isPlaceHolderVisible = sectionState.sectionItemsState.value is Pending,
            onClick = listener::onClick,
            onSaveScrollState = listener::onSaveScrollState,
            content = { item, position, _ ->
                // The next page is asked for once the last card enters the row.
                if (position == items.lastIndex) {
                    // Keyed on the item's key, so recomposing the same last card does not ask
                    // again, while a different last card after a page arrives does.
                    LaunchedEffect(item.key) { onLoadMore() }
                }
                val cardgroup = item.item
                ShowcasesViewProgressCardMolecule(
                    modifier = Modifier,
                    item = cardgroup ?: ResultsItemCardgroup(),
                    posterState = if (cardgroup == null) PosterProperties.State.Skeleton else PosterProperties.State.Default,
                    onClick = { listener.onClick(item, position) },
                    onPositioned = { listener.onLongClick(item, it) },
                    onAppeared = { listener.onClickDots(item, it) },
                )
            }
        )
    }
}

/**
 * The call above leaves enabled false, so the card gets no focusable modifier. A null video or
 * object gives an empty image URL and empty titles.
 */
@Composable
private fun ShowcasesViewProgressCardMolecule(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    item: ResultsItemCardgroup = ResultsItemCardgroup(),
    posterState: PosterProperties.State = PosterProperties.State.Default,
    onClick: () -> Unit = {},
    onPositioned: (Rect) -> Unit = {},
    onAppeared: (Rect) -> Unit = {},
) {
    val progressTimeLeft = rememberViewProgressTimeLeft(item.position, item.video?.duration)
    val progressProgress = rememberViewProgressProgress(item.position, item.video?.duration)
    // Starts at Rect.Zero, so a callback fired before the first layout pass reports an empty
    // rectangle.
    val boundsState = remember { mutableStateOf(Rect.Zero) }
    // The callback lambdas read boundsState when they are invoked, not when they are built, so
    // they pass the bounds from the latest layout.
    val viewType = PosterProperties.Type.Viewing(
        ImageSource.Remote(item.video?.thumbnailUrl.orEmpty()),
        true,
        item.objectApi?.name.orEmpty(),
        item.video?.title.orEmpty(),
        rememberUpdatedState(progressTimeLeft),
        { progressProgress },
        { onAppeared(boundsState.value) },
        Modifier.conditionalComposable(enabled) {
            focusable()
        },
        { onPositioned(boundsState.value) },
    )

    Poster(
        viewType,
        PosterProperties.Size.M,
        // Keeps the last known bounds of the card for the position and appearance callbacks
        modifier.onGloballyPositioned { boundsState.value = it.boundsInWindow() },
        posterState,
        onClick,
    ) {}
}

/**
 * Tablets get 324 by 154 dp becomes 324 by 186 dp, and other devices get 271 by 154 dp. The
 * remember has no key, so the size stays fixed while this call remains in composition.
 */
@Composable
internal fun rememberShowcasesViewProgressCardMoleculeSize(): DpSize =
    LocalDeviceScreenConfiguration.current.let { deviceScreenConfiguration ->
        remember {
            when {
                deviceScreenConfiguration.isTablet -> DpSize(324.dp, 186.dp)
                else -> DpSize(271.dp, 154.dp)
            }
        }
    }

@Composable
fun rememberViewProgressTimeLeft(currentPosition: Int?, duration: Int?): String {
    val context = LocalContext.current
    // Keyed on position and duration, so the string is rebuilt only when either changes. A null
    // duration makes time left null and both counts zero, which gives the minutes-only text with
    // 0.
    return remember(currentPosition, duration) {
        val resources = context.resources
        val timeLeft = duration?.let { it - (currentPosition ?: 0) }
        // Time left is in seconds: minutes are what is left after whole hours, so 5430 s gives 1830
        // s, then 30 minutes.
        val minutes = (timeLeft ?: 0) % TimeUnit.HOURS.toSeconds(1) / TimeUnit.MINUTES.toSeconds(1)
        val hours = TimeUnit.SECONDS.toHours(timeLeft?.toLong() ?: 0L)
        // Continuing the 5430 s example, there is one whole hour, so the hours-and-minutes string
        // gets 1 and 30. For 1800 s there are zero hours, so the minutes-only string is used with
        // 30.
        if (hours > 0L) {
            resources.getString(R.string.duration, hours, minutes)
        } else {
            resources.getString(R.string.duration_min, minutes)
        }
    }
}

@Composable
fun rememberViewProgressProgress(currentPosition: Int?, duration: Int?): Float = remember(currentPosition, duration) {
    when {
        // This check guards the division, since a zero duration would otherwise give infinity or
        // NaN. A position of 600 out of 2400 gives 0.25.
        duration == 0 || duration == null || currentPosition == null -> 0f
        else -> currentPosition.toFloat() / duration
    }
}
