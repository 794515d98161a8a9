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
import one.premier.features.player.PlayBackSettingsIcon
import one.premier.features.player.QualityIcon
import one.premier.features.player.SubsIcon
import one.premier.features.player.controls.DialogBackButton
import one.premier.features.player.controls.DialogCloseButton
import one.premier.features.player.handheld.R
import one.premier.features.player.settings.model.PlaybackSpeedState
import one.premier.features.player.settings.model.PlayerSettingsState
import one.premier.features.player.settings.model.QualityState
import one.premier.features.player.settings.model.TextTracksState

@Composable
internal fun PlayerSettingsDialogOrganism(
    state: State<PlayerSettingsState>,
    isTabletWithEnabledDialogBehaviour: Boolean,
    isCompactOrientation: Boolean,
    uiEventsListener: MobilePlayerSettingsUiEventsListener?,
) {
    // On a tablet dialog the width is capped at 430dp and no bottom padding is added. Otherwise
    // the sheet gets 8dp of bottom padding in compact orientation and 16dp in other orientations.
    val bottomPaddingModifier = if (isTabletWithEnabledDialogBehaviour) {
        Modifier.widthIn(max = 430.dp)
    } else {
        Modifier.padding(bottom = if (isCompactOrientation) 8.dp else 16.dp)
    }

    // Keyed on the flag, so the dialog gets the same lambda instance across recompositions until
    // the flag itself changes.
    val isTablet = remember(isTabletWithEnabledDialogBehaviour) {
        { isTabletWithEnabledDialogBehaviour }
    }

    // Keyed on the State holder, not its value. The lambda reads state.value only when invoked, so
    // it reflects the current screen without being recreated on every navigation.
    val isChild = remember(state) {
        { state.value !is PlayerSettingsState.MainMenu }
    }

    TransformerDialogMolecule(
        modifier = bottomPaddingModifier
            .animateContentSize(),
        isTablet = isTablet,
        isChild = isChild,
        spaceBeforeContent = 0.dp,
    ) {
        // Reading the value inside the content lambda means a screen change recomposes only the
        // dialog content.
        val currentState = state.value

        // On a phone the main menu is the summary screen with three rows. On a tablet the main
        // menu uses the same list layout as the sub-screens, built from its own settingItems.
        if (currentState is PlayerSettingsState.MainMenu && !isTabletWithEnabledDialogBehaviour) {
            DefaultPlayerSettingsScreen(
                qualityState = currentState.items.quality,
                playbackSpeedState = currentState.items.playbackSpeed,
                textTracksState = currentState.items.textTracks,
                listener = uiEventsListener,
            )
        } else {
            // This `when` is used as an expression with no else branch, so it must stay
            // exhaustive. Each new PlayerSettingsState subtype needs a title here.
            ItemsScreen(
                title = when (currentState) {
                    is PlayerSettingsState.MainMenu -> stringResource(id = R.string.player_settings)
                    is PlayerSettingsState.QualitySettings -> stringResource(id = RenritecR.string.player_settings_quality)
                    is PlayerSettingsState.PlaybackSpeedSettings -> stringResource(id = R.string.player_settings_playback_speed)
                    is PlayerSettingsState.TextTracksSettings -> stringResource(id = RenritecR.string.player_settings_subtitles)
                },
                settingItems = { currentState.settingItems },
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
    // getTitle needs a Context, so it is resolved here from the composition.
    val textTracksTitle = textTracksState.getTitle(LocalContext.current)

    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AtomTextH3(
            text = stringResource(id = R.string.player_settings),
            modifier = Modifier.weight(1f)
        )
        DialogCloseButton(
            onClick = { listener?.onCloseClick() },
        )
    }
    // A disabled setting emits nothing, so its row and divider are hidden entirely.
    SettingsItem(
        title = stringResource(id = RenritecR.string.player_settings_quality),
        currentState = stringResource(id = qualityState.currentQuality.titleResId()),
        isEnabled = qualityState.isEnabled,
        onItemClick = { listener?.onQualitySettingClicked() },
        icon = {
            QualityIcon(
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
            listener?.onPlaybackSpeedSettingClicked()
        },
        icon = {
            PlayBackSettingsIcon(
                tint = Color.Unspecified,
            )
        },
    )

    SettingsItem(
        title = stringResource(id = RenritecR.string.player_settings_subtitles),
        currentState = textTracksTitle,
        isEnabled = textTracksState.isEnabled,
        onItemClick = if (textTracksState.areSubsAvailable) {
            { listener?.onTextTracksClick() }
        } else {
            null
        },
        icon = {
            SubsIcon(
                tint = Color.Unspecified,
            )
        },
    )
}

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
            onClick = { uiEventsListener?.onBackClick() },
        )
        AtomTextH3(
            text = title,
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f)
        )
        DialogCloseButton(
            onClick = { uiEventsListener?.onCloseClick() },
        )
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = 430.dp)
            .padding(start = 16.dp),
    ) {
        // The list is read once per composition of this scope. A new list only appears after
        // ItemsScreen recomposes.
        items(settingItems()) { item ->
            SettingsListItem(item = item) {
                // Only the tapped item is passed on. Selection state is not changed here, so the
                // check mark moves only once the listener updates the state.
                uiEventsListener?.onSettingItemClicked(it)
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
    // Returning early from a composable emits no UI for this call.
    if (!isEnabled) {
        return
    }

    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(start = 16.dp)
            .clickable {
                // A null handler makes the click a no-op, while the row itself stays clickable.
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

            // The 2dp gap separates the title from the caption that shows the current value.
            AtomSpace(2.dp)

            AtomTextCaption(
                text = currentState,
                color = PremierTheme.colors.colorTextTertiary,
            )

            // The 16dp gap leaves space below the caption before the divider that closes the row.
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
        // The check icon and the spacer are both 24dp wide, so titles start at the same x position
        // whether or not the item is selected.
        if (item.isSelected) {
            CheckIcon(
                modifier = Modifier.width(24.dp)
                    .padding(vertical = 17.dp),
                tint = PremierTheme.colors.colorIconSecondary,
            )
        } else {
            // keeps the content aligned when the check mark is hidden
            AtomSpace(width = 24.dp)
        }

        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The 16dp top padding, together with the column's 16dp spacing, places the divider
            // 16dp below the title.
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
