/*
 * Shows the download devices as a list under a collapsing toolbar, where each row can be swiped
 * toward the start to delete its device. The list comes from State, and each entry is wrapped in
 * SwipeToDismiss, with DismissBackground drawn behind it and ItemDownloadsDevice as the row
 * itself. A finished swipe reports the device id through onDeleteDeviceClicked, and the caller
 * does the actual removal.
 */
package one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import gpm.tnt_premier.features.downloads.domain.entity.DownloadDeviceItem

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.mobile.widgets.CollapsingToolbarComponent
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.downloads.ui_handheld.download_manager.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DismissBackground(dismissState: DismissState) {
    // EndToStart is the only swipe this screen allows, so the control colour appears only while a
    // delete swipe is under way. When no swipe is in progress, the direction is null and the
    // primary colour matches the row background.
    val color = if (dismissState.dismissDirection == DismissDirection.EndToStart) {
        PremierTheme.colors.colorControlPrimary
    } else {
        MaterialTheme.colors.primary
    }

    // The label sits at the trailing edge because that area is uncovered first as the row slides
    // toward the start.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color),
        contentAlignment = Alignment.CenterEnd
    ) {
        Text(
            text = stringResource(id = R.string.downloads_devices_swipe_delete),
            modifier = Modifier.padding(end = PremierTheme.dimensions.settings.deleteSwipeTextEndPadding),
            style = PremierTheme.typography.textDeleteSwipe
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DownloadDeviceSettingsPageContent(
    deviceItems: State<List<DownloadDeviceItem>>,
    onBackPressed: () -> Unit,
    onDeleteDeviceClicked: (deviceId: String) -> Unit
) {
    CollapsingToolbarComponent(
        stringResource(id = R.string.downloads_devices_settings_screen_title),
        onBackPressed
    ) {
        LazyColumn {
            // Keying by id ties each remembered dismiss state to its device. After a removal, a
            // swiped state cannot move onto the next row. Duplicate ids would make LazyColumn
            // throw.
            items(deviceItems.value, key = { it.id }) { item ->
                val dismissState = rememberDismissState(
                    confirmStateChange = { dismissValue ->
                        // Swiping the row to the start deletes the device
                        if (dismissValue == DismissValue.DismissedToStart) {
                            // The lambda returns true for every value, so each swipe is accepted.
                            // If the caller leaves the device in deviceItems, its row stays swiped
                            // away.
                            onDeleteDeviceClicked(item.id)
                        }
                        true
                    }
                )
                SwipeToDismiss(
                    state = dismissState,
                    directions = setOf(DismissDirection.EndToStart),
                    background = { DismissBackground(dismissState) },
                    dismissContent = {
                        ItemDownloadsDevice(
                            text = item.deviceName,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                )
            }
            item {
                // The spacer keeps the last device row clear of the system navigation bar.
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }
    }

    LaunchedMainEffect(Unit) {
    }
}

@Composable
internal fun ItemDownloadsDevice(
    text: String,
    modifier: Modifier = Modifier
) {
    // The primary colour here matches the idle DismissBackground, so a partial swipe shows no
    // colour change.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.primary),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding is set on the start, top and end only, with none below the text.
        Text(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = PremierTheme.dimensions.settings.itemPaddingHorizontal,
                    top = PremierTheme.dimensions.settings.itemPaddingHorizontal,
                    end = PremierTheme.dimensions.settings.itemPaddingHorizontal
                ),
            text = text,
            style = PremierTheme.typography.textItemRegularTitleLight
        )
    }
}
