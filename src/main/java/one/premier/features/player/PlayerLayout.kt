/*
 * Renders the player area by picking one view from a PlayerState snapshot: a page-error slot,
 * playback content, a promo, a spinner or an error stub with a retry button. PlayerLayout reads
 * the state inside its black Box, registers a picture-in-picture listener on the hosting activity
 * while it stays composed, and then branches on playerStage. The media player is fetched through
 * the player lambda only in the ready and promo branches. Every retry button reports to
 * intentsListener whether the shown error came from the player.
 */
package one.premier.features.player

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.data.PlayerStage
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.Restrictions
import one.premier.features.player.data.errors.PlayerStub
import one.premier.features.player.listeners.FullscreenPlayerUiEventsListener
import one.premier.features.player.ui.LocalUiAppearanceConfiguration
import one.premier.features.player.ui.promo.PromoContent
import one.premier.features.player.utils.ExceptionSource
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.theme.ColoredTheme
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceViewProvider

/**
 * The player is passed as a lambda, so it is looked up only in the branches that need it, and it
 * is looked up again on each recomposition of those branches.
 */
@Composable
internal fun PlayerLayout(
    state: State<PlayerState>,
    player: () -> MediaSessionPlayer?,
    surfaceViewProvider: PlayerSurfaceViewProvider,
    onSettingsButtonClicked: () -> Unit,
    onOpenDownloadsClicked: () -> Unit,
    onRestrictionsHidden: (Restrictions) -> Unit,
    onQualityWarningClicked: (VideoQuality?) -> Unit,
    intentsListener: FullscreenPlayerUiEventsListener,
    onPagesErrorContent: @Composable () -> Unit,
    onSubscriptionRequiredInPip: @Composable (title: String) -> Unit,
    onAuthRequiredInPip: @Composable () -> Unit,
) {
    // Read outside the Box and passed through unchanged to PlayerLayoutContent.
    val deviceConfig = LocalDeviceScreenConfiguration.current

    Box(
        modifier = Modifier
            .background(Color.Black)
            .fillMaxSize()
            .testTag("PLAYER_LAYOUT_TAG"),
        contentAlignment = Alignment.TopStart,
    ) {
        // Shadows the State parameter with its current value. Box is inline, so this read
        // subscribes PlayerLayout itself, and any change to the PlayerState recomposes the whole
        // layout.
        val state = state.value
        // A page-info error is checked before every stage and takes over the whole area.
        if (state.stubError?.errorSource == ExceptionSource.PageInfo) {
            onPagesErrorContent()
            // Box is inline, so this returns from PlayerLayout. The picture-in-picture listener
            // below is then never registered, and only the black background and
            // onPagesErrorContent are drawn.
            return
        }

        val activity = LocalActivity.current as? ComponentActivity
        // Keyed on the activity, so the listener is moved whenever the hosting activity changes.
        // When the activity is not a ComponentActivity, the cast yields null and nothing is
        // registered.
        DisposableEffect(activity) {
            val pipListener = Consumer<PictureInPictureModeChangedInfo> { info ->
                intentsListener.onPictureInPictureModeChanged(info.isInPictureInPictureMode)
            }
            activity?.addOnPictureInPictureModeChangedListener(pipListener)
            // Removes the same listener instance that was added, so a recomposition or disposal
            // never leaves a stale callback on the activity.
            onDispose {
                activity?.removeOnPictureInPictureModeChangedListener(pipListener)
            }
        }

        when (state.playerStage) {
            PlayerStage.READY -> {
                // True only when a stub exists and its source is Player. A null stubError gives
                // false.
                val isPIPPlaybackError = state.stubError?.errorSource == ExceptionSource.Player
                when {
                    // A closing player draws nothing over the black background.
                    state.playerClosing -> return

                    else -> {
                        val player = player()
                        // A null player in the ready stage falls through to a locally built
                        // unavailable-video stub instead of showing content.
                        if (player != null) {
                            val pictureInPictureState = state.pictureInPictureState
                            // False both when playbackModel is null and when it reports not live.
                            val isLiveStream = state.playbackModel?.isLive() == true
                            // Makes state.uiAppearance readable by everything inside
                            // PlayerLayoutContent through LocalUiAppearanceConfiguration.
                            CompositionLocalProvider(LocalUiAppearanceConfiguration provides state.uiAppearance) {
                                PlayerLayoutContent(
                                    player = player,
                                    state = state,
                                    pictureInPictureState = pictureInPictureState,
                                    intentsListener = intentsListener,
                                    isPIPPlaybackError = isPIPPlaybackError,
                                    deviceConfig = deviceConfig,
                                    isLiveStream = isLiveStream,
                                    surfaceViewProvider = surfaceViewProvider,
                                    onRestrictionsHidden = onRestrictionsHidden,
                                    onQualityWarningClicked = onQualityWarningClicked,
                                    onSubscriptionRequiredInPip = onSubscriptionRequiredInPip,
                                    onAuthRequiredInPip = onAuthRequiredInPip,
                                    onSettingsButtonClicked = onSettingsButtonClicked,
                                )
                            }
                        } else {
                            LaunchedMainEffect(Unit) {
                            }
                            // The retry reads this locally built stub, not state.stubError,
                            // which may be null here. Close does nothing.
                            val stub = PlayerStub.build(
                                title = stringResource(R.string.player_stub_video_unavailable_title),
                                subtitle = stringResource(R.string.player_stub_video_unavailable_subtitle),
                                buttonText = stringResource(R.string.player_stub_button_try_again),
                                buttonAction = PlayerStub.ButtonAction.ReloadPlayer,
                            )
                            PremierPlayerStub(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .fillMaxSize(),
                                stub = stub,
                                onStubButtonClicked = {
                                    intentsListener.onErrorRetryClicked(stub.errorSource == ExceptionSource.Player)
                                },
                                onCloseButtonClicked = {},
                            )
                        }
                    }
                }
            }

            // While the stage is preparing or initializing, NotInitializedState shows a spinner
            // until stubError is set, then shows that stub.
            PlayerStage.PREPARING,
            PlayerStage.INITIALIZING_PLAYER,
            -> {
                NotInitializedState(
                    stub = state.stubError,
                    onButtonClick = {
                        intentsListener.onErrorRetryClicked(state.stubError?.errorSource == ExceptionSource.Player)
                    },
                    onCloseClick = onOpenDownloadsClicked,
                )
            }

            // Both promo stages share one path. A null promoVideo means the promo is not loaded
            // yet, so only a spinner is shown.
            PlayerStage.PROMO,
            PlayerStage.PREPARING_PROMO,
            -> {
                val promoVideo = state.promoVideo
                if (promoVideo != null) {
                    val player = player()
                    if (player != null) {
                        // The lambda returns the player captured just above rather than calling
                        // player() again.
                        PromoContent(//TODO: вынести это в отдельный composable
                            player = { player },
                            surfaceViewProvider = surfaceViewProvider,
                            intentsListener = intentsListener,
                            cuePoint = state.cuePointState.currentCuePoint,
                            pictureInPictureState = state.pictureInPictureState,
                            displayControlsByDefault = state.orientationState.isInFullscreen,
                            onFullScreenClick = intentsListener::onFullScreenButtonClicked,
                            isAddedToFavorites = state.isAddedToFavorites,
                            primaryButtonType = state.promoVideo?.primaryButton?.actionType,
                            primaryButtonTitle = state.promoVideo?.primaryButton?.actionName,
                            restrictions = state.restrictions,
                            onRestrictionsHidden = onRestrictionsHidden,
                        )
                    } else {
                        // When the promo is ready but no player exists, intentsListener is
                        // notified so it can react. The Unit key gives the effect no changing
                        // input.
                        LaunchedMainEffect(Unit) {
                            intentsListener.onPromoUnavailable()
                        }
                    }
                } else {
                    // The 8dp padding inside the 48dp size leaves the indicator a 32dp drawing
                    // area, because 48 minus 2 × 8 is 32.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(48.dp)
                            .padding(8.dp),
                        color = ColoredTheme.colorScheme.iconPrimary,
                    )
                }
            }

            else -> {
                // Covers every other stage. stubError may be null here; the retry then reports no
                // playback error.
                PremierPlayerStub(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxSize(),
                    stub = state.stubError,
                    onStubButtonClicked = {
                        intentsListener.onErrorRetryClicked(state.stubError?.errorSource == ExceptionSource.Player)
                    },
                    onCloseButtonClicked = onOpenDownloadsClicked,
                )
            }
        }
    }
}

/**
 * A full-size black box with no content. It is not used by PlayerLayout.
 */
@Composable
fun BlackScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    )
}

/**
 * Shows a spinner while there is no stub. Once a stub arrives, it shows the stub instead, with the
 * given retry and close handlers. PlayerLayout uses it for the preparing and initializing stages.
 */
@Composable
fun NotInitializedState(
    stub: PlayerStub?,
    onButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart,
    ) {
        // A non-null stub always wins over the spinner, so an error reached during initialization
        // replaces the loading indicator.
        if (stub != null) {
            PremierPlayerStub(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize(),
                stub = stub,
                onStubButtonClicked = onButtonClick,
                onCloseButtonClicked = onCloseClick,
            )
        } else {
            // Same sizing as the promo spinner: 48dp minus 8dp padding on each side leaves 32dp
            // for the indicator.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(48.dp)
                    .padding(8.dp),
                color = ColoredTheme.colorScheme.iconPrimary,
            )
        }
    }
}
