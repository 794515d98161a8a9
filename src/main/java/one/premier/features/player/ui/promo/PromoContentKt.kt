/*
 * Builds the full-screen promo player screen: a video surface with a tap-to-toggle shutter of
 * playback controls, plus an overlay of restrictions, a favorites snackbar, cue-point buttons and
 * a timebar. PromoContent creates the view models from the player lambda, works out whether
 * controls may show from the picture-in-picture state, and passes that flag, the window insets and
 * the snackbar host down to the private composables. The cue-point overlay appears only once a
 * CuePoint is supplied; until then a spinner is shown. Play state comes from a Player listener,
 * and mute state comes from HeaderMuteViewModel's muted flow.
 */
package one.premier.features.player.ui.promo

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.Player
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import gpm.tnt_premier.objects.uma.ChapterType
import one.premier.Icons
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.modifiers.conditional
import one.premier.features.player.R
import one.premier.features.player.controls.PanelButton
import one.premier.features.player.controls.PromoFullscreenButton
import one.premier.features.player.controls.bottomContentModifier
import one.premier.features.player.controls.getShutterHorizontalPadding
import one.premier.features.player.controls.models.HeaderMuteViewModel
import one.premier.features.player.controls.timebar.PromoTimebar
import one.premier.features.player.data.CuePoint
import one.premier.features.player.data.PictureInPictureState
import one.premier.features.player.data.Restrictions
import one.premier.features.player.data.isDisabled
import one.premier.features.player.data.isInPictureInPicture
import one.premier.features.player.listeners.ui.base.PromoUiEventsListener
import one.premier.features.player.model.RenritecPremierShutterViewModel
import one.premier.features.player.model.RenritecTimebarViewModel
import one.premier.features.player.restriction.Restriction
import one.premier.features.player.ui.cuepoint.CuePoint
import one.premier.features.player.ui.cuepoint.CuePointMobileTokens
import one.premier.features.player.ui.cuepoint.CuePointTabletTokens
import one.premier.features.player.ui.cuepoints.CuePointTokens
import one.premier.features.player.ui.restriction.AgeRestriction
import one.premier.features.player.ui.restriction.DisclaimerRestriction
import one.premier.features.player.utils.mutableInteractionSource
import one.premier.icons.media.Media
import one.premier.icons.volume.VolumeMax
import one.premier.icons.volume.VolumeX
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.snackbar.SnackbarHostState
import one.premier.ui_core.theme.ColoredTheme
import one.premier.ui_mobile.organisms.snackbar.SnackbarHost
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.playpause.renritec.RenritecPlayPauseButton
import ru.renritec.player.ui.playpause.renritec.RenritecPlayPauseViewModel
import ru.renritec.player.ui.shutter.renritec.RenritecShutterWithoutInteraction
import ru.renritec.player.ui.surface.common.PlayerSurface
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceViewProvider

/**
 * Takes the player as a lambda, so each call site that needs it invokes player(). The favorites
 * state is tri-state: null means unknown and suppresses the snackbar, while true and false pick
 * its text.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PromoContent(
    player: () -> MediaSessionPlayer,
    surfaceViewProvider: PlayerSurfaceViewProvider,
    intentsListener: PromoUiEventsListener,
    cuePoint: CuePoint?,
    pictureInPictureState: PictureInPictureState,
    displayControlsByDefault: Boolean,
    onFullScreenClick: () -> Unit,
    isAddedToFavorites: Boolean?,
    primaryButtonType: OnboardingActionType?,
    primaryButtonTitle: String?,
    restrictions: Restrictions,
    onRestrictionsHidden: (Restrictions) -> Unit
) {

    // The viewModel initializer runs only when the ViewModel store has no HeaderMuteViewModel yet,
    // so player() is read once per store, not on every recomposition.
    val headerMuteViewModel = viewModel<HeaderMuteViewModel> {
        HeaderMuteViewModel(player())
    }

    val shutterViewModel = viewModel<RenritecPremierShutterViewModel> {
        RenritecPremierShutterViewModel(player())
    }

    // Unlike the initializer lambdas above, the Factory argument is evaluated on every
    // recomposition, so player() is called each time even though the existing
    // RenritecTimebarViewModel is reused.
    val renritecTimebarViewModel = viewModel<RenritecTimebarViewModel>(
        factory = RenritecTimebarViewModel.Factory(player())
    )

    // Held as State rather than read here, so the value is only read inside AlwaysVisibleViews,
    // where it sets the bottom spacing.
    val shutterVisibilityState = shutterViewModel.shutterVisibilityState.collectAsState()

    // Each clickable element gets its own interaction source from the shutter view model: the
    // background tap area, play/pause, mute and fullscreen.
    val tapControlPanelInteractionSource = shutterViewModel.mutableInteractionSource()
    val playPauseInteractionSource = shutterViewModel.mutableInteractionSource()
    val muteInteractionSource = shutterViewModel.mutableInteractionSource()
    val fullscreenInteractionSource = shutterViewModel.mutableInteractionSource()

    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the player instance, so if player() returns a different object, the playing flag is
    // re-read and the listener moves to the new player.
    val isPlayerPlaying = rememberIsPlayerPlaying(player())

    // Calls onCleared on the mute view model when this composable leaves composition, rather than
    // waiting for the ViewModel store to be cleared.
    DisposableEffect(Unit) {
        onDispose { headerMuteViewModel.onCleared() }
    }

    // Resolved during composition because stringResource is composable and cannot be called inside
    // the effect below; a null favorites value still yields the "deleted" text, but the effect
    // never shows it.
    val textSnackBar = if (isAddedToFavorites == true) {
        stringResource(R.string.player_added_to_favorites)
    } else {
        stringResource(R.string.player_deleted_from_favorites)
    }

    // Keyed on isAddedToFavorites. Any visible snackbar is dismissed first, so a quick
    // add-then-remove replaces the old message with the new one.
    LaunchedMainEffect(isAddedToFavorites) {
        if (isAddedToFavorites != null) {
            snackbarHostState.dismissSnackbar()
            snackbarHostState.showSnackbar(title = textSnackBar)
        }
    }

    // Controls stay hidden only while the player is actually in picture-in-picture
    val areControlsShown = pictureInPictureState.isDisabled() || !pictureInPictureState.isInPictureInPicture()

    // The whole screen is the tap target for showing and hiding the shutter. The indication is
    // null, so the tap gives no ripple over the video.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = tapControlPanelInteractionSource,
                indication = null,
                onClick = shutterViewModel::onShutterClicked
            )
    ) {
        PlayerSurface(
            modifier = Modifier
                .align(Alignment.Center),
            playbackProvider = player(),
            surfaceViewProvider = surfaceViewProvider
        )
        // Uses the ...IgnoringVisibility insets, so the padding stays the same when the system
        // bars are hidden in immersive mode and the overlay does not jump.
        val topPadding = WindowInsets.statusBarsIgnoringVisibility.asPaddingValues()
            .calculateTopPadding()
        // Bottom inset with a 16dp floor: with a 0dp gesture inset the value becomes 16dp, and
        // with a 48dp button bar it stays 48dp.
        val bottomPadding = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues()
            .calculateBottomPadding()
            .coerceAtLeast(16.dp)
        val config = LocalDeviceScreenConfiguration.current
        // In picture-in-picture the shutter and its controls are not composed at all. The
        // ViewModels survive because they are scoped to the store, not to this branch.
        if (areControlsShown) {
            RenritecShutterWithoutInteraction(
                viewModel = shutterViewModel,
            ) {
                Controls(
                    player = player,
                    playPauseInteractionSource = playPauseInteractionSource,
                    muteInteractionSource = muteInteractionSource,
                    fullscreenInteractionSource = fullscreenInteractionSource,
                    isFullScreen = displayControlsByDefault,
                    onFullScreenClick = onFullScreenClick,
                    headerMuteViewModel = headerMuteViewModel,
                    bottomPadding = bottomPadding
                )
            }
        }
        // No cue point yet means the promo data has not arrived: a centered spinner takes the
        // overlay's place, while the controls above are still governed only by areControlsShown.
        if (cuePoint != null) {
            AlwaysVisibleViews(
                topPadding = topPadding,
                bottomPadding = bottomPadding,
                shutterVisibilityState = shutterVisibilityState,
                areControlsShown = areControlsShown,
                snackbarHostState = snackbarHostState,
                restrictions = restrictions,
                onRestrictionsHidden = onRestrictionsHidden,
                renritecTimebarViewModel = renritecTimebarViewModel,
                intentsListener = intentsListener,
                cuePoint = cuePoint,
                isPlayerPlaying = isPlayerPlaying,
                isAddedToFavorites = isAddedToFavorites ?: false,
                primaryButtonType = primaryButtonType,
                primaryButtonTitle = primaryButtonTitle
            )
        }
        else {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(48.dp)
                    .padding(8.dp),
                color = ColoredTheme.colorScheme.iconPrimary
            )
        }
    }
}

/**
 * Splits into a top block (restrictions and snackbar) that is drawn only when controls are
 * allowed, and a bottom block whose cue-point buttons stay visible even in picture-in-picture.
 */
@Composable
private fun BoxScope.AlwaysVisibleViews(
    topPadding: Dp,
    bottomPadding: Dp,
    shutterVisibilityState: State<Boolean>,
    areControlsShown: Boolean,
    snackbarHostState: SnackbarHostState,
    restrictions: Restrictions,
    onRestrictionsHidden: (Restrictions) -> Unit,
    renritecTimebarViewModel: RenritecTimebarViewModel,
    intentsListener: PromoUiEventsListener,
    cuePoint: CuePoint,
    isPlayerPlaying: Boolean,
    isAddedToFavorites: Boolean,
    primaryButtonType: OnboardingActionType?,
    primaryButtonTitle: String?
) {
    val config = LocalDeviceScreenConfiguration.current

    if (areControlsShown) {
        // Landscape phones count as wide here, just like tablets.
        val isWideScreen = config.isLandscape || config.isTablet

        // On wide screens the snackbar is pinned to the top-end corner. On narrow screens it sits
        // under the restrictions in the column below, so only one of the two hosts is composed.
        if (isWideScreen) {
            AddedToFavoritesSnackBar(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 16.dp),
                snackbarHostState = snackbarHostState,
                config = config
            )
        }

        // The top block starts below the status bar and the toolbar: for example, a 24dp status
        // bar on a phone gives 24 + 56 = 80dp.
        val toolbarHeight = if (config.isTablet) 72.dp else 56.dp

        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(top = topPadding + toolbarHeight),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Restriction(
                modifier = Modifier
                    .padding(horizontal = getShutterHorizontalPadding(config)),
                restriction = restrictions,
                onRestrictionsHidden = onRestrictionsHidden,
                disclaimerComposable = { text, fontSize, lineHeight ->
                    DisclaimerRestriction(text = text, fontSize = fontSize, lineHeight = lineHeight)
                },
                ageComposable = { age, modifier, fontSize -> AgeRestriction(age = age, fontSize = fontSize, modifier = modifier) }
            )

            if (!isWideScreen) {
                AddedToFavoritesSnackBar(
                    modifier = Modifier,
                    snackbarHostState = snackbarHostState,
                    config = config
                )
            }
        }
    }

    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(horizontal = getShutterHorizontalPadding(config))
            .padding(bottom = bottomPadding),
        verticalArrangement = Arrangement.spacedBy(if (shutterVisibilityState.value) 64.dp else 12.dp),
    ) {

        // Picked by isMobile, not by isTablet as elsewhere in the file, so mobile tokens apply in
        // both orientations on a phone.
        val cuePointTokens = if (config.isMobile) {
            CuePointMobileTokens
        } else {
            CuePointTabletTokens
        }

        CuePoints(
            modifier = Modifier
                .drawWithContent {
                    drawContent()
                }
                .align(Alignment.End),
            cuePointTokens = cuePointTokens,
            cuePoint = cuePoint,
            intentsListener = intentsListener,
            isSkipPromoAnimationRunning = isPlayerPlaying,
            isAddedToFavorites = isAddedToFavorites,
            primaryButtonType = primaryButtonType,
            primaryButtonTitle = primaryButtonTitle
        )

        // The timebar is dropped in picture-in-picture, leaving only the cue points in the bottom
        // column.
        if (areControlsShown) {
            PromoTimebar(Modifier, renritecTimebarViewModel)
        }
    }
}

/**
 * Places the shared SnackbarHost in a fixed-height box (88dp on tablet, 72dp otherwise), so the
 * layout does not shift when a snackbar appears or goes away.
 */
@Composable
private fun AddedToFavoritesSnackBar(
    modifier: Modifier,
    snackbarHostState: SnackbarHostState,
    config: DeviceScreenConfiguration
) {
    Box(
        modifier = modifier
            .conditional(config.let { it.isTablet || it.isLandscape }) {
                statusBarsPadding()
            }
            .height(if (config.isTablet) 88.dp else 72.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        SnackbarHost(hostState = snackbarHostState)
    }
}

/**
 * Composed only inside the shutter, so it appears and disappears with it: a centered play/pause
 * button and a bottom row with mute on the left and fullscreen on the right.
 */
@Composable
private fun BoxScope.Controls(
    player: () -> MediaSessionPlayer,
    playPauseInteractionSource: MutableInteractionSource,
    muteInteractionSource: MutableInteractionSource,
    fullscreenInteractionSource: MutableInteractionSource,
    isFullScreen: Boolean,
    onFullScreenClick: () -> Unit,
    headerMuteViewModel: HeaderMuteViewModel,
    bottomPadding: Dp
) {
    val playButtonSize = if (LocalDeviceScreenConfiguration.current.isTablet) 56.dp else 48.dp

    // Although created inside the shutter content, this ViewModel belongs to the surrounding
    // store, so it persists while Controls is out of composition.
    val playPauseViewModel = viewModel<RenritecPlayPauseViewModel> {
        RenritecPlayPauseViewModel(player())
    }

    RenritecPlayPauseButton(
        modifier = Modifier
            .align(Alignment.Center),
        size = playButtonSize,
        viewModel = playPauseViewModel,
        interactionSource = playPauseInteractionSource
    )

    val config = LocalDeviceScreenConfiguration.current

    Row(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .bottomContentModifier(config)
            .padding(horizontal = 12.dp)
            .padding(bottom = 14.dp + bottomPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MuteButton(
            headerMuteViewModel = headerMuteViewModel,
            interactionSource = muteInteractionSource
        )

        // displayControlsByDefault from PromoContent arrives here as isFullScreen and only drives
        // this button's state.
        PromoFullscreenButton(isFullScreen, fullscreenInteractionSource, onFullScreenClick)
    }
}

/**
 * Lays out an optional primary action button followed by the skip-promo button, which is always
 * present, and routes their clicks to the PromoUiEventsListener.
 */
@Composable
private fun CuePoints(
    modifier: Modifier,
    cuePointTokens: CuePointTokens,
    cuePoint: CuePoint,
    intentsListener: PromoUiEventsListener,
    isSkipPromoAnimationRunning: Boolean,
    isAddedToFavorites: Boolean,
    primaryButtonType: OnboardingActionType?,
    primaryButtonTitle: String?
) {
    val activity = LocalActivity.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The primary button is shown only when both its type and its title are provided. If
        // either is null, only the skip button remains.
        if (primaryButtonType != null && primaryButtonTitle != null) {
            // Maps the action to a chip style: ADD_FAVORITES gives ADDED_TO_FAVORITES or
            // ADD_TO_FAVORITES depending on the current flag, and any other action type gives
            // PRIMARY.
            val buttonType = if (primaryButtonType == OnboardingActionType.ADD_FAVORITES && isAddedToFavorites) {
                ChapterType.ADDED_TO_FAVORITES
            }
            else if(primaryButtonType == OnboardingActionType.ADD_FAVORITES && !isAddedToFavorites) {
                ChapterType.ADD_TO_FAVORITES

            } else {
                ChapterType.PRIMARY
            }
            CuePoint(
                modifier = Modifier,
                text = primaryButtonTitle,
                chapterType = buttonType,
                tokens = cuePointTokens,
                onClick = {
                    intentsListener.onPrimaryButtonClick(activity)
                }
            )
        }
        // The skip button's countdown lasts showTimerSeconds (0 when that is null) and runs only
        // while the player is playing. When it finishes, the listener's stopCuePointAnimation is
        // called.
        CuePoint(
            modifier = Modifier,
            text = stringResource(R.string.player_skip_promo),
            chapterType = ChapterType.PROMO,
            tokens = cuePointTokens,
            animationTime = cuePoint.showTimerSeconds ?: 0L,
            isAnimationRunning = isSkipPromoAnimationRunning,
            onClick = {
                intentsListener.skipPromo()
            },
            onAnimationFinish = {
                intentsListener.stopCuePointAnimation()
            }
        )
    }
}

/**
 * The icon follows mutedState from the view model (VolumeX when muted), and clicks go to
 * onClickButton without changing any state here.
 */
@Composable
private fun MuteButton(
    headerMuteViewModel: HeaderMuteViewModel,
    interactionSource: MutableInteractionSource
) {
    val isMuted by headerMuteViewModel.mutedState.collectAsState()

    PanelButton(
        modifier = Modifier,
        imageVector = if (isMuted) {
            Icons.Media.VolumeX
        } else {
            Icons.Media.VolumeMax
        },
        contentDescription = "RenritecMuteButton",
        onClick = headerMuteViewModel::onClickButton,
        interactionSource = interactionSource,
    )
}

@Suppress("NOTHING_TO_INLINE")
@Composable
private inline fun rememberIsPlayerPlaying(player: MediaSessionPlayer): Boolean {
    // Seeded from player.isPlaying() so that the first frame is correct before any callback
    // arrives.
    var isPlaying by remember(player) { mutableStateOf(player.isPlaying()) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlayingNow: Boolean) {
                isPlaying = isPlayingNow
            }
        }
        player.addListener(listener)

        // The listener is removed when the effect leaves or the player key changes; otherwise it
        // would keep writing to state that is no longer read.
        onDispose { player.removeListener(listener) }
    }
    return isPlaying
}
