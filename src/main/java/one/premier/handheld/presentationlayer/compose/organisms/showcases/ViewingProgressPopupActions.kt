/*
 * Shows a continue-watching card's actions in a Popup laid over the card, placed at the bounds the
 * caller passed to the state's open. ViewingProgressActions is the shared content, and both this
 * popup and the modal sheet use it: the poster with time left and progress, then a hide line and
 * an optional info line. The remember function sizes the state from the screen in pixels. The
 * Popup is aligned TopStart and its content is shifted by finalOffsetX and finalOffsetY, which
 * keep the card and the action panel on screen.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import kotlin.math.roundToInt

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import gpm.tnt_premier.R
import one.premier.Icons
import one.premier.feature.showcases.ui.mobile.rows.viewprogresscard.rememberViewProgressProgress
import one.premier.feature.showcases.ui.mobile.rows.viewprogresscard.rememberViewProgressTimeLeft
import one.premier.icons.general.General
import one.premier.icons.general.trash.Trash02
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.organisms.poster.Poster
import one.premier.ui_mobile.organisms.poster.PosterProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun ViewingProgressPopupActions(
    popupState: ViewingProgressPopupActionsState,
    onHideClick: (ResultsItemCardgroup, Boolean) -> Unit,
    onInfoClick: (ShowcaseItem<*>) -> Unit,
) {
    if (popupState.popupVisible) {
        // Same rule as the sheet: the selection must be a ResultsItemCardgroup, or this throws.
        val viewingItem = popupState.selectedShowcasesItem?.item as? ResultsItemCardgroup
            ?: error("ViewingProgressPopupActions item is null")
        // Unlike the modal sheet, back press and outside taps both dismiss here through
        // popupState.dismiss. Being focusable lets the popup receive the back key.
        Popup(
            onDismissRequest = popupState::dismiss,
            properties = PopupProperties(
                focusable = true,
                dismissOnClickOutside = true,
                dismissOnBackPress = true,
            ),
            alignment = Alignment.TopStart,
            content = {
                ViewingProgressActions(
                    item = viewingItem,
                    displayInfoIcon = true,
                    isTvpu = false,
                    onInfoClick = { onInfoClick(requireNotNull(popupState.selectedShowcasesItem)) },
                    onHideClick = {
                        onHideClick(
                            viewingItem,
                            requireNotNull(popupState.selectedSectionStateItem).isTvpu,
                        )
                    },
                    modifier = Modifier.offset {
                        // Read inside the offset lambda, so the clamped values are taken at
                        // placement and rounded to whole pixels (780.6 becomes 781).
                        IntOffset(
                            x = popupState.finalOffsetX.roundToInt(),
                            y = popupState.finalOffsetY.roundToInt(),
                        )
                    },
                )
            },
        )
    }
}

@Composable
fun rememberViewingProgressPopupActionsState(): ViewingProgressPopupActionsState {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Converting with the current density puts the screen size in pixels, the same units as the
    // bounds given to open; for example, 360 dp at density 3 gives 1080 px.
    val screenWidthPx = density.run { configuration.screenWidthDp.dp.toPx() }
    val screenHeightPx = density.run { configuration.screenHeightDp.dp.toPx() }
    // Passed as actionPanelHeightPx, the room finalOffsetY keeps below the card; at density 2 it
    // is 216 px.
    val actionPanelHeightPx = density.run { 108.dp.toPx() }
    // A new state is created whenever the screen orientation changes
    return remember(configuration.orientation) {
        // The sizes are captured only when the state is created, so a size or density change
        // without a rotation keeps the old values.
        ViewingProgressPopupActionsState(
            screenWidthPx = screenWidthPx,
            screenHeightPx = screenHeightPx,
            actionPanelHeightPx = actionPanelHeightPx,
        )
    }
}

/**
 * The actions on a continue-watching card: the card's poster with its progress, then hiding it
 * from the list and, with displayInfoIcon, opening its content page. isTvpu is the flag of the
 * item's section that the callers pass on with the hide action; the actions look the same either
 * way.
 */
@Composable
fun ViewingProgressActions(
    item: ResultsItemCardgroup,
    displayInfoIcon: Boolean,
    isTvpu: Boolean,
    onInfoClick: () -> Unit,
    onHideClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both values come from the item's position and its video's duration, which is null when the
    // item has no video.
    val timeLeft = rememberViewProgressTimeLeft(item.position, item.video?.duration)
    val progress = rememberViewProgressProgress(item.position, item.video?.duration)
    // IntrinsicSize.Min makes the column as wide as its widest child's minimum width. The action
    // lines, which fill the width, then match that width instead of stretching across the window.
    Column(
        modifier = modifier.width(IntrinsicSize.Min),
        verticalArrangement = Arrangement.spacedBy(Padding.x4),
    ) {
        // The poster's click is a no-op and its badge is off, so only the action lines below
        // respond to taps. Time left goes in as a State and progress as a lambda.
        Poster(
            PosterProperties.Type.Viewing(
                ImageSource.Remote(item.video?.thumbnailUrl.orEmpty()),
                textProgressState = rememberUpdatedState(timeLeft),
                progress = { progress },
            ),
            PosterProperties.Size.M,
            onClick = {},
            withBadge = false,
        ) {}
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(Rounding.XS))
                .background(PremierTheme.colorScheme.bgModal),
        ) {
            // The hide line is always shown; the info line depends on displayInfoIcon, which both
            // callers in these files set to true.
            ViewingProgressAction(
                text = stringResource(R.string.main_view_progress_popup_action_delete),
                icon = Icons.General.Trash02,
                onClick = onHideClick,
            )
            if (displayInfoIcon) {
                ViewingProgressAction(
                    text = stringResource(getAboutContentTextId(item.objectApi?.type?.name)),
                    icon = null,
                    onClick = onInfoClick,
                )
            }
        }
    }
}

/** One line of the actions: its icon, if any, then its text; the whole line takes the click. */
@Composable
private fun ViewingProgressAction(text: String, icon: ImageVector?, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area is part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Padding.x8, vertical = Padding.x6),
        horizontalArrangement = Arrangement.spacedBy(Padding.x6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The info line passes no icon and shows only its text; the spacing applies only between
        // children that are present.
        if (icon != null) {
            Image(
                icon,
                contentDescription = null,
                modifier = Modifier.size(ICON_SIZE),
                colorFilter = ColorFilter.tint(PremierTheme.colorScheme.iconContrast),
            )
        }
        // maxLines = 1 keeps each action line one row high.
        Text(
            text = text,
            style = PremierTheme.typography.body1,
            color = PremierTheme.colorScheme.text,
            maxLines = 1,
        )
    }
}

/**
 * Width and height of the icon in each action line.
 */
private val ICON_SIZE = 24.dp
