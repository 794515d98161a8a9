/*
 * Renders the player settings dialog as a set of screens chosen by SettingsState.currentScreen: a
 * summary screen with quality, playback speed and subtitle rows, and three list screens for
 * picking one value. Every tap becomes a PlayerSettingsAction passed to the single listener, and
 * nothing here changes state itself. The shown screen therefore only switches once the caller
 * updates the State it passed in. The list screens build PlayerSettingItem rows and mark the
 * current value as selected, while isWide and isCompact only change the dialog's sizing and
 * spacing.
 */
package one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.composeatomic.mobile.texts.AtomTextCaption
import one.premier.composeatomic.mobile.texts.AtomTextH3
import one.premier.composeatomic.mobile.texts.AtomTextParagraphBodyL
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.player.CheckIcon
import one.premier.features.player.getTitle
import one.premier.features.player.playbackSpeedTitleResId
import one.premier.features.player.titleResId
import one.premier.features.player.controls.DialogBackButton
import one.premier.features.player.controls.DialogCloseButton
import one.premier.features.player.data.PlaybackSpeedState
import one.premier.features.player.data.QualityState
import one.premier.features.player.data.SettingsScreen
import one.premier.features.player.data.SettingsState
import one.premier.features.player.data.TextTracksState
import one.premier.features.player.actions.PlayerSettingsAction
import one.premier.features.player.playbackspeed.PlaybackSpeedType

/**
 * Takes the settings as a State rather than a plain value, so state.value is read inside the
 * content lambda and inside the subtitle remember block.
 */
@Composable
internal fun PlayerSettingsDialogOrganism(
    state: State<SettingsState>,
    isWide: Boolean,
    isCompact: Boolean,
    listener: (PlayerSettingsAction) -> Unit
) {
    // In the wide layout the dialog is capped at 430dp with no bottom padding. Otherwise it gets
    // 8dp of bottom padding when compact and 16dp when not. animateContentSize is applied last, so
    // a change in size, such as switching between a short and a long screen, is animated.
    val modifier = Modifier
        .then(
            if (isWide) {
                Modifier.widthIn(
                    max = 430.dp
                )
            } else {
                Modifier.padding(bottom = if (isCompact) 8.dp else 16.dp)
            }
        )
        .animateContentSize()
    // currentScreen is passed as contentKey, so the key changes exactly when the displayed screen
    // changes.
    TransformerDialogMolecule(
        modifier = modifier,
        isExpanded = { isWide },
        contentKey = { state.value.currentScreen },
        cornerRadius = 0.dp,
        content = {
            val settingsState = state.value
            when (settingsState.currentScreen) {
                SettingsScreen.Default -> {
                    DefaultPlayerSettingsScreen(
                        qualityState = settingsState.qualityState,
                        playbackSpeedState = settingsState.playbackSpeedState,
                        textTracksState = settingsState.textTracksState,
                        onAction = listener
                    )
                }
                SettingsScreen.VideoQuality -> {
                    // Builds one row per available quality, marking the one equal to
                    // currentQuality. If currentQuality is not in availableQualities, no row is
                    // marked. This list is rebuilt on every recomposition of this branch.
                    val listItems = settingsState.qualityState.availableQualities.map { quality ->
                        PlayerSettingItem(
                            isSelected = settingsState.qualityState.currentQuality == quality,
                            item = PlayerSetting.Quality(quality)
                        )
                    }.toImmutableList()
                    ItemsScreen(
                        title = stringResource(R.string.player_settings_quality),
                        listItems = { listItems },
                        onAction = listener
                    )
                }
                SettingsScreen.PlaybackSpeed -> {
                    // Always lists every PlaybackSpeedType entry in declaration order, whatever
                    // the state holds. Only the entry equal to currentPlaybackSpeed is marked.
                    val listItems = PlaybackSpeedType.entries.map { speed ->
                        PlayerSettingItem(
                            isSelected = settingsState.playbackSpeedState.currentPlaybackSpeed == speed,
                            item = PlayerSetting.PlaybackSpeed(speed)
                        )
                    }.toImmutableList()
                    ItemsScreen(
                        title = stringResource(R.string.player_settings_playback_speed),
                        listItems = { listItems },
                        onAction = listener
                    )
                }
                SettingsScreen.TextTracks -> {
                    val textTracks = settingsState.textTracksState.textTracks
                    val currentTextTrack = settingsState.textTracksState.currentTextTrack
                    // Cached and rebuilt only when the track list or the current track changes. A
                    // null track list yields an empty screen. Selection compares ids through safe
                    // calls, so when currentTextTrack is null, any null entry or entry with a null
                    // id also counts as selected.
                    val listItems = remember(textTracks, currentTextTrack) {
                        state.value.textTracksState.textTracks?.map { subtitle ->
                            PlayerSettingItem(
                                isSelected = state.value.textTracksState.currentTextTrack?.id == subtitle?.id,
                                item = PlayerSetting.TextTrack(subtitle)
                            )
                        } ?: emptyList()
                    }
                    // The lambda converts the cached list to an immutable list each time it is
                    // called.
                    ItemsScreen(
                        title = stringResource(R.string.player_settings_subtitles),
                        listItems = { listItems.toImmutableList() },
                        onAction = listener
                    )
                }
            }
            if (isWide) {
                // The 24dp bottom space replaces the bottom padding that only the narrow layout
                // gets from the modifier.
                AtomSpace(height = 24.dp)
            }
        }
    )
}

/**
 * Emits its header row and three SettingsItem rows straight into the dialog content without a
 * container of its own. Each row's subtitle shows the value currently in use.
 */
@Composable
private fun DefaultPlayerSettingsScreen(
    qualityState: QualityState,
    playbackSpeedState: PlaybackSpeedState,
    textTracksState: TextTracksState,
    onAction: (PlayerSettingsAction) -> Unit
) {
    val context = LocalContext.current
    val subtitle = textTracksState.getTitle(context)
    val playbackSpeed = playbackSpeedState.currentPlaybackSpeed
    // The numeric speed fills the format string chosen by playbackSpeedTitleResId when the
    // subtitle is built below.
    val playbackSpeedValue = playbackSpeed.playbackSpeed
    val playbackSpeedTitle = playbackSpeedState.currentPlaybackSpeed.playbackSpeedTitleResId()
    val qualityTitle = qualityState.currentQuality.titleResId()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AtomTextH3(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.player_settings)
        )
        // Closing from the summary screen sends the same action as closing from any list screen.
        DialogCloseButton(
            onClick = { onAction(PlayerSettingsAction.ClosePlayerSettings) }
        )
    }
    // A row whose state has isEnabled false is not drawn at all, because SettingsItem emits
    // nothing when it is disabled.
    SettingsItem(
        title = stringResource(R.string.player_settings_quality),
        subtitle = stringResource(qualityTitle),
        onClick = { onAction(PlayerSettingsAction.NavigateToQualitySelection) },
        icon = {},
        enabled = qualityState.isEnabled
    )
    SettingsItem(
        title = stringResource(R.string.player_settings_playback_speed),
        subtitle = stringResource(playbackSpeedTitle, playbackSpeedValue),
        onClick = { onAction(PlayerSettingsAction.NavigateToPlaybackSpeedSelection) },
        icon = {},
        enabled = playbackSpeedState.isEnabled
    )
    // When subtitles are unavailable, onClick is null: the row is still shown if enabled, but
    // tapping it sends no action.
    SettingsItem(
        title = stringResource(R.string.player_settings_subtitles),
        subtitle = subtitle,
        onClick = if (textTracksState.areSubsAvailable) { { onAction(PlayerSettingsAction.NavigateToSubtitlesSelection) } } else { null },
        icon = {},
        enabled = textTracksState.isEnabled
    )
}

/**
 * Shared layout for the three list screens: a header with back, title and close, followed by a
 * scrollable list capped at 430dp wide.
 */
@Composable
private fun ItemsScreen(
    title: String,
    listItems: () -> ImmutableList<PlayerSettingItem>,
    onAction: (PlayerSettingsAction) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Back only asks for the summary screen; the caller performs the actual switch by updating
        // currentScreen.
        DialogBackButton(
            onClick = { onAction(PlayerSettingsAction.NavigateBackToDefaultScreen) }
        )
        AtomTextH3(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            text = title
        )
        DialogCloseButton(
            onClick = { onAction(PlayerSettingsAction.ClosePlayerSettings) }
        )
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = 430.dp)
            .padding(start = 16.dp)
    ) {
        // The count and each row come from separate calls to listItems, so the lambda must return
        // the same content on every call within one composition.
        items(listItems().size) { index ->
            val item = listItems()[index]
            SettingsListItem(
                item = item,
                onClick = { selected ->
                    onAction(PlayerSettingsAction.SelectPlayerSettingItem(selected))
                }
            )
        }
    }
}

/**
 * The if has no braces and covers only the Row, so a disabled item takes up no space, with no
 * divider either. An enabled item stacks the title, a 2dp gap, the subtitle, 16dp of space and a
 * 1dp divider.
 */
@Composable
private fun SettingsItem(
    title: String,
    subtitle: String,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    icon: @Composable (() -> Unit)
) {
    if (enabled)
    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(start = 16.dp)
            .clickable { onClick?.invoke() },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        icon()
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AtomTextParagraphBodyL(
                text = title,
                textAlign = TextAlign.Center,
                color = PremierTheme.colors.colorText
            )
            AtomSpace(height = 2.dp)
            AtomTextCaption(
                text = subtitle,
                color = PremierTheme.colors.colorTextTertiary
            )
            AtomSpace(height = 16.dp)
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = PremierTheme.colors.colorBorder
            )
        }
    }
}

/**
 * One row of a selection list. The check icon and the empty spacer are both 24dp wide, so labels
 * line up whether or not a row is selected.
 */
@Composable
internal fun SettingsListItem(
    item: PlayerSettingItem,
    onClick: (PlayerSettingItem) -> Unit,
) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .clickable { onClick(item) },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        if (item.isSelected) {
            CheckIcon(
                modifier = Modifier
                    .width(24.dp)
                    .padding(vertical = 17.dp),
                tint = PremierTheme.colors.colorIconSecondary,
            )
        } else {
            AtomSpace(width = 24.dp)
        }
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            AtomTextParagraphBodyL(
                modifier = Modifier.padding(top = 16.dp),
                text = item.displayName(LocalContext.current),
                textAlign = TextAlign.Center,
                color = PremierTheme.colors.colorText
            )
            // The column's 16dp spacing places the divider 16dp below the label, matching the
            // spacing used in the summary rows.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = PremierTheme.colors.colorBorder
            )
        }
    }
}
