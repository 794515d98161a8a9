/*
 * Lays out the player overlay as a full-size box with three independently aligned sections: a top
 * row with back button, title and settings button, centered playback controls, and the bottom
 * controls. Each section receives the player as a lambda and reads the instance itself. The
 * section flags and click handlers are taken from params, and bottom time-line positioning is
 * forwarded to positionedContent. The padding helpers derive horizontal shutter insets from the
 * device configuration. The button variant subtracts panelButtonPadding from the base inset.
 */
package one.premier.features.player.controls

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList

import one.premier.features.player.R
import one.premier.features.player.data.AdIndicator
import one.premier.features.player.ui.LocalUiAppearanceConfiguration
import one.premier.icons.renritec.IconsRenritec
import one.premier.icons.renritec.settings
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.utils.conditional

/**
 * onPreviewVisible defaults to a no-op lambda. Passing null passes null to BottomControls as its
 * visibility callback instead of wrapping it.
 */
@Composable
fun PlayerControls(
    player: () -> MediaSessionPlayer,
    timeBarInteractionSource: MutableInteractionSource,
    adIndicators: ImmutableList<AdIndicator>?,
    params: PlayerControlsUIPrams,
    playbackControlsParams: PlaybackControlsParams,
    positionedContent: PositionedContent,
    onPreviewVisible: ((isVisible: Boolean) -> Unit)? = {},
) {
    // The box's TopStart alignment only applies to children without their own align; all three
    // sections set one explicitly.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("CONTROLS_CONTAINER_TAG"),
        contentAlignment = Alignment.TopStart
    ) {
        TopContent(
            player = player,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .testTag("TOP_CONTENT_CONTAINER_TAG"),
            isSettingsButtonVisible = params.isSettingsButtonVisible,
            onSettingsClick = params.onClickSettings,
        )
        CenterContent(
            player = player,
            modifier = Modifier
                .align(Alignment.Center)
                .testTag("CENTER_CONTENT_CONTAINER_TAG"),
            playbackControlsParams = playbackControlsParams
        )
        BottomControls(
            player = player,
            timeBarInteractionSource = timeBarInteractionSource,
            showPipButton = params.isPipButtonVisible,
            isFullscreen = params.isFullScreen,
            showMssButton = params.isMssButtonVisible,
            isMssActive = params.isMssVisible,
            adIndicators = adIndicators,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .testTag("BOTTOM_CONTROLS_CONTAINER_TAG"),
            onPipClick = params.onClickPip,
            onFullscreenClick = params.onClickFullScreen,
            onClickMss = params.onClickMss,
            // BottomControls reports true while the preview is hidden; onPreviewVisible takes the
            // preview's own visibility.
            onTimebarVisibilityChanged = onPreviewVisible?.let { onVisible -> { isHidden -> onVisible(!isHidden) } },
            onTimeLinePositioned = { positionedContent.onTimeLinePositioned(it) },
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TopContent(
    player: () -> MediaSessionPlayer,
    modifier: Modifier,
    isSettingsButtonVisible: Boolean,
    onSettingsClick: () -> Unit,
) {
    // Ignoring visibility keeps the top row at the same offset whether or not the status bars are
    // currently shown.
    val statusBarPadding = WindowInsets.statusBarsIgnoringVisibility
        .asPaddingValues()
        .calculateTopPadding()

    // Both configurations come from composition locals, so this row recomposes when either
    // provided value changes.
    val configuration = LocalDeviceScreenConfiguration.current
    val appearance = LocalUiAppearanceConfiguration.current

    Row(
        modifier = modifier
            .topContentModifier(
                configuration = configuration,
                statusBarPadding = statusBarPadding,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The real back button is requested only when an appearance configuration exists and its
        // showBackButton is true. A null appearance falls back to the placeholder.
        BackButton(usePlaceHolder = appearance?.showBackButton != true)
        // The title's modifier carries weight(1f), so it takes the row width left over after the
        // two buttons.
        PlayerTitle(
            player = player,
            modifier = titleContentModifier(configuration),
        )
        // A hidden settings button is requested as a placeholder rather than omitted from the row.
        PanelButton(
            onClick = onSettingsClick,
            imageVector = IconsRenritec.settings,
            contentDescription = stringResource(R.string.player_settings_icon_content_description),
            usePlaceHolder = !isSettingsButtonVisible,
        )
    }
}

@Composable
private fun CenterContent(
    player: () -> MediaSessionPlayer,
    modifier: Modifier,
    playbackControlsParams: PlaybackControlsParams,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        PlaybackControls(
            player = player,
            modifier = Modifier.align(Alignment.Center),
            playbackControlsParams = playbackControlsParams
        )
    }
}

/**
 * Tablets get 16dp horizontal padding and mobiles 8dp. A configuration with neither flag gets
 * none, and one with both flags gets both paddings stacked. weight needs the RowScope receiver.
 */
@Composable
@Stable
fun RowScope.titleContentModifier(
    configuration: DeviceScreenConfiguration
): Modifier = Modifier
    .conditional(configuration.isTablet) {
        padding(horizontal = 16.dp)
    }
    .conditional(configuration.isMobile) {
        padding(horizontal = 8.dp)
    }
    .weight(1f)

/**
 * A fresh chain is built and the receiver is appended last via then(this). The caller's align and
 * testTag therefore follow the width and padding. Example: on a landscape mobile, the horizontal
 * inset is 24dp minus panelButtonPadding.
 */
fun Modifier.topContentModifier(
    configuration: DeviceScreenConfiguration,
    statusBarPadding: Dp
): Modifier = Modifier
    .fillMaxWidth()
    .padding(horizontal = getShutterHorizontalPaddingForButtons(configuration))
    .padding(top = statusBarPadding)
    .then(this)

/**
 * Only the end side subtracts the button padding. The start side keeps the full shutter inset.
 */
fun Modifier.bottomContentModifier(
    configuration: DeviceScreenConfiguration,
): Modifier = Modifier
    .fillMaxWidth()
    .padding(
        start = getShutterHorizontalPadding(configuration),
        end = getShutterHorizontalPaddingForButtons(configuration)
    )
    .then(this)

/**
 * Mobile portrait gives 12dp and mobile landscape 24dp. Any non-mobile configuration gets 16dp
 * regardless of orientation.
 */
@Stable
fun getShutterHorizontalPadding(configuration: DeviceScreenConfiguration): Dp {
    return if (configuration.isMobile) {
        if (configuration.isLandscape) 24.dp else 12.dp
    } else 16.dp
}

@Stable
fun getShutterHorizontalPaddingForButtons(configuration: DeviceScreenConfiguration): Dp {
    // Example: mobile portrait yields 12dp minus panelButtonPadding. Top and bottom rows use this
    // on the sides that hold panel buttons.
    return getShutterHorizontalPadding(configuration) - panelButtonPadding
}
