/*
 * Renders one downloads-list row as a swipeable item that reports every user action to a
 * DownloadsListViewCallbacks listener instead of changing any state itself. In normal mode,
 * swiping from end to start shows a red delete background and calls onItemSwipedToStart, but the
 * row always springs back because no dismissal is ever confirmed. The row holds an optional 16:9
 * thumbnail, a title column with progress or episode-count text and a status line, and a
 * fixed-width right-hand section. That section shows a download button, a chevron or a checkbox,
 * depending on the mode and whether the item is a single video or a series.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import one.premier.Icons
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.features.downloads.ui_handheld.profile_downloads.R
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.DownloadsListViewCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadSingleItemUiState
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadTvSeriesItemUiState
import one.premier.features.downloads.ui_handheld.shared.ui.compose.buttons.DownloadButtonMolecule
import one.premier.features.downloads.ui_handheld.shared.ui.compose.buttons.DownloadButtonType
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonStatus
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonUiState
import one.premier.features.downloads.ui_handheld.shared.ui.entity.isError
import one.premier.icons.arrows.arrows
import one.premier.icons.arrows.chevronRight
import one.premier.icons.general.General
import one.premier.icons.general.trash.Trash02
import one.premier.ui_mobile.atoms.checkbox.Checkbox
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Entry point for one row. The caller supplies `selected` and `mode`; `index` is only forwarded
 * with click events so the listener knows the row's position.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DownloadListItemMolecule(
    item: DownloadItemUiState,
    index: Int,
    selected: Boolean,
    mode: ListItemMode,
    uiEventsListener: DownloadsListViewCallbacks
) {
    // Every branch returns false, so the state never settles on a dismissed value and the content
    // slides back after release. Removing the item is left entirely to the listener's handling of
    // the swipe callback.
    val dismissState = rememberDismissState(
        confirmStateChange = {
            when (it) {
                DismissValue.Default -> {
                    false
                }
                // `swipeDirections` never includes start-to-end, so this branch only satisfies the
                // exhaustive `when`.
                DismissValue.DismissedToEnd -> {
                    false
                }
                // The listener is notified here, inside the confirmation check, while false is
                // still returned so the row stays in place.
                DismissValue.DismissedToStart -> {
                    uiEventsListener.onItemSwipedToStart(item)
                    false
                }
            }
        }
    )
    // Editing mode passes an empty set, which turns swiping off while checkboxes are shown.
    val swipeDirections = when (mode) {
        ListItemMode.Normal -> setOf(DismissDirection.EndToStart)
        ListItemMode.Editing -> emptySet()
    }
    // The end-to-start threshold is 0.12 of the row width. For example, on a 360dp row the drag
    // must pass about 43dp before release counts as a swipe. The 0.5 value only applies to
    // directions that are never enabled.
    SwipeToDismiss(
        modifier = Modifier
            .fillMaxWidth()
            .height(listItemHeight)
            .padding(
                horizontal = listContentPadding
            ),
        state = dismissState,
        directions = swipeDirections,
        dismissThresholds = { direction ->
            FractionalThreshold(if (direction == DismissDirection.EndToStart) 0.12f else 0.5f)
        },
        background = {
            DismissBackground(dismissState)
        },
        dismissContent = {
            DismissContent(
                item = item,
                mode = mode,
                selected = selected,
                onClick = {
                    uiEventsListener.onItemClicked(item, index)
                },
                onButtonClick = {
                    uiEventsListener.onItemDownloadButtonClicked(item)
                },
                onCheckedChange = {
                    uiEventsListener.onItemCheckboxClicked(
                        item = item,
                        isChecked = it,
                    )
                }
            )
        }
    )
}

/**
 * Drawn underneath the sliding content. It is only revealed where the content has moved away,
 * which is why the delete label is aligned to the end side.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DismissBackground(dismissState: DismissState) {
    // `dismissDirection` is null when the row is idle, so the background stays transparent except
    // during an end-to-start drag.
    val color = when (dismissState.dismissDirection) {
        DismissDirection.EndToStart -> PremierTheme.colorScheme.error
        else -> Color.Transparent
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color),
        contentAlignment = Alignment.CenterEnd
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The same string resource serves as the icon's content description and as the visible
            // label below it.
            Image(
                imageVector = Icons.General.Trash02,
                modifier = Modifier.padding(bottom = 4.dp),
                contentDescription = stringResource(
                    id = R.string.download_list_item_delete_button_title
                ),
            )
            Text(
                text = stringResource(id = R.string.download_list_item_delete_button_title),
                style = PremierTheme.typography.body3,
                color = PremierTheme.colorScheme.text,
                modifier = Modifier.padding(horizontal = 24.dp)
            )
        }
    }
}

/**
 * The row's content layer. The opaque `bg` background stops the red dismiss background from
 * showing through the unswiped area, and a tap anywhere on the row goes to `onClick`.
 */
@Composable
private fun DismissContent(
    item: DownloadItemUiState,
    mode: ListItemMode,
    selected: Boolean,
    onClick: () -> Unit,
    onButtonClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = onClick)
            .background(PremierTheme.colorScheme.bg),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        // The thumbnail is shown only when `imageUrl` is non-null. Its width comes from the row
        // height at 16:9; for example, a 72dp-tall row gives a 128dp-wide image.
        item.imageUrl?.let { url ->
            AtomImage(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(ratio = 16f / 9f),
                model = url,
                scale = ContentScale.Crop
            )
        }
        // `weight(1f)` gives the titles whatever width remains after the thumbnail and the
        // fixed-width button section.
        ItemTitles(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            item = item
        )
        ItemButtons(
            item = item,
            mode = mode,
            selected = selected,
            onButtonClick = onButtonClick,
            onCheckedChange = onCheckedChange
        )
    }
}

/**
 * Builds up to three text lines: the title, then a progress message or an episode count, then an
 * optional status line.
 */
@Composable
private fun ItemTitles(
    modifier: Modifier,
    item: DownloadItemUiState
) {
    val context = LocalContext.current

    val key = item.videoId
    // A series has no single button state, so the state of an episode button with InProgress
    // status is used. If `getButtonWithStatus` finds none, `status` is null and only the title and
    // the episode count are shown.
    val buttonState: DownloadButtonUiState? = when (item) {
        is DownloadSingleItemUiState -> item.buttonState
        is DownloadTvSeriesItemUiState -> {
            item.getButtonWithStatus(DownloadButtonStatus.InProgress)?.buttonState
        }
    }
    val status = buttonState?.downloadStatus

    // Keyed on the video id, the status and both byte counts, so the progress text is rebuilt only
    // when one of them changes; `context` is read but is not a key.
    val message = remember(
        key,
        status,
        item.bytesDownloaded,
        item.sizeBytes
    ) {
        status?.let {
            context.createDownloadProgressMessage(
                downloadStatus = it,
                bytesDownloaded = item.bytesDownloaded,
                totalSizeBytes = item.sizeBytes,
            )
        }
    }

    // Non-null only for series items; the count passed in is the size of `episodesList`.
    val seriesNumberMessage = (item as? DownloadTvSeriesItemUiState)?.let {
        context.createSeriesNumberMessage(
            episodesNumber = it.episodesList.size
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(bottom = 2.dp),
            text = item.title.orEmpty(),
            style = PremierTheme.typography.body2,
            color = PremierTheme.colorScheme.text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // When a progress message exists it takes the second line, and the episode count is not
        // shown.
        if (message != null) {
            Text(
                text = message,
                color = PremierTheme.colorScheme.textSecondary,
                style = PremierTheme.typography.caption3,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        } else {
            seriesNumberMessage?.let { seriesNumberMessageNotNull ->
                Text(
                    text = seriesNumberMessageNotNull,
                    color = PremierTheme.colorScheme.textSecondary,
                    style = PremierTheme.typography.caption3,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The status line appears only if the status maps to a non-null string resource. Statuses
        // for which `isError()` is true are drawn in the theme's error color.
        if (status != null) {
            val textRes = status.getDownloadListItemStatusMessageResId()
            if (textRes != null) {
                val isError = status.isError()
                val color = when (isError) {
                    true -> PremierTheme.colorScheme.error
                    false -> PremierTheme.colorScheme.textSecondary
                }
                Text(
                    text = stringResource(textRes),
                    color = color,
                    style = PremierTheme.typography.caption3,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * A box of width `listItemButtonsSectionWidth` that keeps the titles' width stable whatever
 * control is shown in it.
 */
@Composable
private fun ItemButtons(
    item: DownloadItemUiState,
    mode: ListItemMode,
    selected: Boolean,
    onButtonClick: () -> Unit,
    onCheckedChange: ((Boolean) -> Unit)
) {
    Box(
        modifier = Modifier
            .width(listItemButtonsSectionWidth)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        when (mode) {
            // In normal mode the control depends on the item type.
            ListItemMode.Normal -> {
                when (item) {
                    is DownloadSingleItemUiState -> {
                        // Only single items get a download button, and its clicks go to
                        // `onItemDownloadButtonClicked` rather than to the row click.
                        DownloadButtonMolecule(
                            modifier = Modifier
                                .fillMaxSize(),
                            buttonState = item.buttonState,
                            buttonType = DownloadButtonType.DOWNLOAD_LIST,
                            onClick = onButtonClick
                        )
                    }
                    is DownloadTvSeriesItemUiState -> {
                        // The chevron is decorative and has no click handler, so a tap on it falls
                        // through to the row's `onClick`.
                        Image(
                            imageVector = Icons.arrows.chevronRight,
                            contentDescription = null
                        )
                    }
                }
            }
            ListItemMode.Editing -> {
                // The checked value comes from `selected`, supplied by the caller. Toggling does
                // not change it locally but passes the new value to `onItemCheckboxClicked`.
                Checkbox(
                    checked = selected,
                    onCheckedChange = onCheckedChange
                )
            }
        }
    }
}
