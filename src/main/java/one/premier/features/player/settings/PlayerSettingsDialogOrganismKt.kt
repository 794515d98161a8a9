/*
 * Renders the mobile player settings dialog from a State<PlayerSettingsState>, showing either a
 * summary of quality, playback speed and subtitles or an option list for one of them, chosen by
 * currentScreen. The organism wraps everything in TransformerDialogMolecule and reads state.value
 * inside the content lambda, so a screen change recomposes the dialog body. The State is read-only
 * here, so switching screens relies on the state being updated outside these functions. Every tap
 * is forwarded to a nullable MobilePlayerSettingsUiEventsListener: summary rows come from
 * SettingsItem, and list rows from SettingsListItem, whose taps ItemsScreen maps back to the
 * matching listener call.
 */
package one.premier.features.player.settings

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
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import one.premier.base.player.renritec.R as RenritecR
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.composeatomic.mobile.texts.AtomTextCaption
import one.premier.composeatomic.mobile.texts.AtomTextH3
import one.premier.composeatomic.mobile.texts.AtomTextParagraphBodyL
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.player.CheckIcon
import one.premier.features.player.PlaybackSpeedSettingsIcon
import one.premier.features.player.QualitySettingsIcon
import one.premier.features.player.SubtitlesSettingsIcon
import one.premier.features.player.controls.DialogBackButton
import one.premier.features.player.controls.DialogCloseButton
import one.premier.features.player.handheld.R
import one.premier.features.player.playbackspeed.PlaybackSpeedType
import one.premier.features.player.settings.model.PlaybackSpeedState
import one.premier.features.player.settings.model.PlayerSettingsState
import one.premier.features.player.settings.model.QualityState
import one.premier.features.player.settings.model.SettingsScreen
import one.premier.features.player.settings.model.TextTracksState

/**
 * Builds the dialog container and picks the screen to show; passing a null listener renders the
 * same UI but every tap does nothing.
 */
@Composable
internal fun PlayerSettingsDialogOrganism(
    state: State<PlayerSettingsState>,
    isTabletWithEnabledDialogBehaviour: Boolean,
    isCompactOrientation: Boolean,
    uiEventsListener: MobilePlayerSettingsUiEventsListener?,
) {
    // Tablets with dialog behaviour get a width capped at 430.dp and no bottom padding; otherwise
    // only bottom padding applies, 8.dp in compact orientation and 16.dp otherwise.
    val bottomPaddingModifier = if (isTabletWithEnabledDialogBehaviour) {
        Modifier.widthIn(max = 430.dp)
    } else {
        Modifier.padding(bottom = if (isCompactOrientation) 8.dp else 16.dp)
    }

    // The flag is wrapped in a lambda remembered per flag value, so TransformerDialogMolecule
    // receives the same function instance until the flag actually changes.
    val isTablet = remember(isTabletWithEnabledDialogBehaviour) {
        { isTabletWithEnabledDialogBehaviour }
    }

    // The lambda reads state.value when it is invoked, not when it is remembered, so it follows
    // screen changes even though it is rebuilt only when the State object itself changes; any
    // screen other than Default counts as a child.
    val isChild = remember(state) {
        { state.value.currentScreen != SettingsScreen.Default }
    }

    TransformerDialogMolecule(
        modifier = bottomPaddingModifier
            .animateContentSize(),
        isTablet = isTablet,
        isChild = isChild,
    ) {
        // Read once so every branch below works from the same snapshot of the settings.
        val currentState = state.value

        // The default screen is the summary with three rows; each sub-screen lists its options.
        when (currentState.currentScreen) {
            SettingsScreen.Default -> DefaultPlayerSettingsScreen(
                qualityState = currentState.qualityState,
                playbackSpeedState = currentState.playbackSpeedState,
                textTracksState = currentState.textTracksState,
                listener = uiEventsListener,
            )

            // Selection is by identity (===), so the current quality is checked only if it is the
            // very instance held in availableQualities; an equal but distinct object leaves no
            // item checked.
            SettingsScreen.VideoQuality -> ItemsScreen(
                title = stringResource(id = RenritecR.string.player_settings_quality),
                settingItems = {
                    currentState.qualityState.availableQualities.map {
                        PlayerSettingItem(currentState.qualityState.currentQuality === it, PlayerSetting.Quality(it))
                    }
                },
                uiEventsListener = uiEventsListener,
            )

            // All PlaybackSpeedType entries are listed in declaration order, whatever the state
            // holds; enum entries are single instances, so === here behaves like ==.
            SettingsScreen.PlaybackSpeed -> ItemsScreen(
                title = stringResource(id = R.string.player_settings_playback_speed),
                settingItems = {
                    PlaybackSpeedType.entries.map {
                        PlayerSettingItem(currentState.playbackSpeedState.currentPlaybackSpeed === it, PlayerSetting.PlaybackSpeed(it))
                    }
                },
                uiEventsListener = uiEventsListener,
            )

            // A null textTracks list yields an empty list. Tracks are compared by id through safe
            // calls, so with no current track (null id) any null track or track with a null id is
            // marked selected, and more than one item can be checked.
            SettingsScreen.TextTracks -> ItemsScreen(
                title = stringResource(id = RenritecR.string.player_settings_subtitles),
                settingItems = {
                    currentState.textTracksState.textTracks?.map { track ->
                        PlayerSettingItem(currentState.textTracksState.currentTextTrack?.id == track?.id, PlayerSetting.TextTrack(track))
                    } ?: emptyList()
                },
                uiEventsListener = uiEventsListener,
            )
        }
    }
}

@Composable
private fun DefaultPlayerSettingsScreen(
    qualityState: QualityState,
    playbackSpeedState: PlaybackSpeedState,
    textTracksState: TextTracksState,
    listener: MobilePlayerSettingsUiEventsListener?,
) {
    // The subtitle summary text is resolved with the Context of the current composition.
    val textTracksTitle = textTracksState.getTitle(LocalContext.current)

    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take the remaining width, pushing the close button to the end
        // of the row.
        AtomTextH3(
            text = stringResource(id = R.string.player_settings),
            modifier = Modifier.weight(1f)
        )
        DialogCloseButton(
            onClick = { listener?.onCloseClicked() },
        )
    }
    // Each summary row renders nothing when its isEnabled is false, so this screen can show fewer
    // than three rows.
    SettingsItem(
        title = stringResource(id = RenritecR.string.player_settings_quality),
        currentState = stringResource(id = qualityState.currentQuality.titleResId()),
        isEnabled = qualityState.isEnabled,
        onItemClick = { listener?.openSelectQualityScreen() },
        icon = {
            QualitySettingsIcon(
                tint = Color.Unspecified,
            )
        },
    )

    SettingsItem(
        title = stringResource(id = R.string.player_settings_playback_speed),
        currentState = stringResource(
            id = playbackSpeedState.currentPlaybackSpeed.titleResId(),
            playbackSpeedState.currentPlaybackSpeed.playbackSpeed,
        ),
        isEnabled = playbackSpeedState.isEnabled,
        onItemClick = {
            listener?.openSelectPlaybackSpeedScreen()
        },
        icon = {
            PlaybackSpeedSettingsIcon(
                tint = Color.Unspecified,
            )
        },
    )

    // Without available subtitles the row is still shown and clickable, but onItemClick is null,
    // so a tap does nothing.
    SettingsItem(
        title = stringResource(id = RenritecR.string.player_settings_subtitles),
        currentState = textTracksTitle,
        isEnabled = textTracksState.isEnabled,
        onItemClick = if (textTracksState.areSubsAvailable) {
            { listener?.openSelectTextTrackScreen() }
        } else {
            null
        },
        icon = {
            SubtitlesSettingsIcon(
                tint = Color.Unspecified,
            )
        },
    )
}

/**
 * Shows a header with back, title and close, then a lazy list of options; settingItems is invoked
 * only while the list content is built.
 */
@Composable
private fun ItemsScreen(
    title: String,
    settingItems: () -> List<PlayerSettingItem>,
    uiEventsListener: MobilePlayerSettingsUiEventsListener?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DialogBackButton(
            onClick = { uiEventsListener?.onBackClicked() },
        )
        AtomTextH3(
            text = title,
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f)
        )
        // Closing from a sub-screen calls onCloseClicked directly, the same callback as on the
        // summary screen.
        DialogCloseButton(
            onClick = { uiEventsListener?.onCloseClicked() },
        )
    }

    // The list gets its own 430.dp width cap and only start padding, so rows run to the end edge.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = 430.dp)
            .padding(start = 16.dp),
    ) {
        // Items have no key, so rows are tracked by position.
        items(settingItems()) { item ->
            SettingsListItem(item = item) {
                // The tapped item's setting type decides which listener callback receives the
                // selected value.
                when (val setting = it.setting) {
                    is PlayerSetting.Quality -> uiEventsListener?.onQualitySelected(setting.videoQuality)
                    is PlayerSetting.PlaybackSpeed -> uiEventsListener?.onPlaybackSpeedSelected(setting.playbackSpeedType)
                    is PlayerSetting.TextTrack -> uiEventsListener?.onTextTrackSelected(setting.textTrack)
                }
            }
        }
    }
}

@Composable
private fun SettingsItem(
    title: String,
    currentState: String,
    isEnabled: Boolean,
    onItemClick: (() -> Unit)?,
    icon: @Composable () -> Unit,
) {
    // Returning early emits nothing at all, so a disabled row leaves no gap or divider behind.
    if (!isEnabled) {
        return
    }

    // The whole row, icon included, is the click target.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(start = 16.dp)
            .clickable {
                onItemClick?.invoke()
            },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        icon()
        Column(
            modifier = Modifier.wrapContentSize()
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AtomTextParagraphBodyL(
                text = title,
                color = PremierTheme.colors.colorText,
                textAlign = TextAlign.Center,
            )

            // Spacers set the gaps: 2.dp between title and current value, 16.dp before the
            // divider.
            AtomSpace(2.dp)

            AtomTextCaption(
                text = currentState,
                color = PremierTheme.colors.colorTextTertiary,
            )

            AtomSpace(16.dp)
            Divider(
                modifier = Modifier.fillMaxWidth()
                    .height(1.dp),
                color = PremierTheme.colors.colorBorder
            )
        }
    }
}

@Composable
private fun SettingsListItem(
    item: PlayerSettingItem,
    itemClicked: (item: PlayerSettingItem) -> Unit,
) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .clickable {
                itemClicked(item)
            },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Only a selected item gets the check mark, tinted with the secondary icon colour.
        if (item.isSelected) {
            // Its 24.dp width matches the spacer used for unselected items.
            CheckIcon(
                modifier = Modifier.width(24.dp)
                    .padding(vertical = 17.dp),
                tint = PremierTheme.colors.colorIconSecondary,
            )
        } else {
            // keeps the content aligned when the check mark is hidden
            AtomSpace(width = 24.dp)
        }

        // spacedBy(16.dp) places each item's divider 16.dp below its title.
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The option's label is built by its PlayerSetting from the current Context.
            AtomTextParagraphBodyL(
                text = item.setting.getTitle(LocalContext.current),
                modifier = Modifier.padding(top = 16.dp),
                color = PremierTheme.colors.colorText,
                textAlign = TextAlign.Center,
            )
            Divider(
                modifier = Modifier.fillMaxWidth()
                    .height(1.dp),
                color = PremierTheme.colors.colorBorder
            )
        }
    }
}
