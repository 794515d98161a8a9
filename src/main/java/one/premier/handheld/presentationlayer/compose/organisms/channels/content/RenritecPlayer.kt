/*
 * Renders the live TV channel player from a PlayerState: the playing layout, an
 * access-requirements stub, an error stub or a loading spinner, with user actions sent to a
 * LivePlayerUiEventsListener. RenritecPlayer runs the screen-level effects (player init per video
 * id, orientation, lifecycle, system bars) and then hands a ready player to RenritecPlayerLayout.
 * That layout creates the shutter, loading and play/pause view models in one remembered store
 * owner. It draws the surface with zoom and drag gestures and nests PlayerControls, PlayerHeader
 * and BottomControls inside the shutter. The helpers at the end work out padding from window
 * insets and the device configuration.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package one.premier.handheld.presentationlayer.compose.organisms.channels.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.activity.compose.LocalActivity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import gpm.tnt_premier.objects.tvlive.ItemChannelInfo

import one.premier.Icons
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.modifiers.conditional as conditionalModifier
import one.premier.features.player.PremierPlayerStub
import one.premier.features.player.R
import one.premier.features.player.controls.PlayerTitle
import one.premier.features.player.data.PictureInPictureState
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.Volume
import one.premier.features.player.data.errors.PlayerError
import one.premier.features.player.data.errors.PlayerRequirementsError
import one.premier.features.player.data.errors.PlayerStub
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.listeners.ObserveLifecycle
import one.premier.features.player.model.RenritecPremierShutterViewModel
import one.premier.features.player.model.StreamRenritecPlayPauseViewModel
import one.premier.features.player.orientation.ObserveConfigurationOrientation
import one.premier.features.player.orientation.RequestOrientation
import one.premier.features.player.orientation.RequestSystemBars
import one.premier.features.player.orientation.getScreenSize
import one.premier.features.player.gesture.BrightnessIndicator
import one.premier.features.player.gesture.VolumeIndicator
import one.premier.features.player.ui.ZoomIndicator
import ru.renritec.player.ui.fullscreen.renritec.FullscreenButtonState
import one.premier.features.player.ui.renritec.LiveBadge
import one.premier.features.player.ui.renritec.LoadingIndicator
import ru.renritec.player.ui.fullscreen.renritec.RenritecFullscreenButton
import ru.renritec.player.ui.playpause.renritec.RenritecPlayPauseButton
import one.premier.features.tvchannels.presentationlayer.stores.PlayerStyle
import one.premier.handheld.presentationlayer.fragments.player.orientation.ObserveDeviceOrientation
import one.premier.icons.general.DotsVertical
import one.premier.icons.general.General
import one.premier.icons.renritec.IconsRenritec
import one.premier.icons.renritec.Pip
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.theme.ColoredTheme

import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState
import ru.renritec.player.ui.gestures.common.zoom.playerSurfaceZoomGesturesAnimatedContainer
import ru.renritec.player.ui.gestures.common.zoom.playerSurfaceZoomGesturesTouchContainer
import ru.renritec.player.ui.loading.common.viewmodel.LoadingViewModel
import ru.renritec.player.ui.loading.renritec.RenritecLoadingViewModel
import ru.renritec.player.ui.shutter.renritec.RenritecShutter
import ru.renritec.player.ui.surface.common.PlayerSurface
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceViewProvider
import ru.renritec.player.ui.utils.conditional

/**
 * Test tag set on the PlayerSurface in RenritecPlayerLayout, so UI tests can find the video
 * surface.
 */
const val TV_CHANNEL_PLAYER = "tvChannelPlayer"

/**
 * Each read of renritecState.value subscribes this function to the state, so any PlayerState
 * change recomposes it and re-picks the branch shown below. The player lambda is called on every
 * recomposition, so it can return null at first and a player later.
 */
@Composable
internal fun RenritecPlayer(
    channelInfo: ItemChannelInfo,
    playerStyle: PlayerStyle,
    renritecState: State<PlayerState>,
    player: () -> MediaSessionPlayer?,
    playerListener: LivePlayerUiEventsListener,
    modifier: Modifier = Modifier,
    surfaceViewProvider: PlayerSurfaceViewProvider,
) {
    val deviceConfiguration = LocalDeviceScreenConfiguration.current

    val state = renritecState.value
    val requirementsError = renritecState.value.requirementsError
    val stubError = renritecState.value.stubError
    val pipState = state.pictureInPictureState as? PictureInPictureState.Enabled

    // MINI keeps a 16:9 box (a 360dp width gives 202.5dp height); FULLSCREEN fills the parent. The
    // requirement, stub and spinner branches reuse this modifier, so the area keeps its size while
    // switching between them.
    val playerModifier = when (playerStyle) {
        PlayerStyle.MINI -> modifier.aspectRatio(16f / 9f)
        PlayerStyle.FULLSCREEN -> modifier.fillMaxSize()
    }

    // Keyed on the video id, so the listener re-initialises the player only when the channel's
    // video changes, not on each recomposition.
    LaunchedMainEffect(channelInfo.videoId) {
        playerListener.initRenritecPlayer(channelInfo)
    }

    // The listener receives the negation, so it gets true whenever the sensor reports a
    // non-portrait orientation.
    ObserveDeviceOrientation { isPortrait -> playerListener.onSensorOrientationChanged(!isPortrait) }
    ObserveConfigurationOrientation(playerListener::onConfigurationOrientationChanged)
    // Orientation is requested only on mobile, and only while the window is not currently in
    // picture-in-picture. A Disabled PiP state requests it too.
    if (pipState?.isInPictureInPicture != true && deviceConfiguration.isMobile) {
        // The strategy is read from the current orientation state, so a changed strategy is
        // requested again on the next recomposition.
        RequestOrientation(strategy = renritecState.value.orientationState.strategy)
    }
    // Forwards the host lifecycle's start and stop events to the listener.
    ObserveLifecycle(onStart = playerListener::onStart, onStop = playerListener::onStop)

    val fullscreenMode = renritecState.value.orientationState.isInFullscreen
    // System bars are hidden while the orientation state reports fullscreen and shown otherwise.
    RequestSystemBars(
        isVisible = !fullscreenMode,
    )

    val playerReal = player.invoke()

    // isPlayerReady decides the outer branch; a ready state with a null player still shows a
    // reload stub instead of the layout.
    if (state.isPlayerReady()) {
            if (playerReal != null) {
                // The non-null player is wrapped in a new lambda, so RenritecPlayerLayout can call
                // player() without null checks.
                RenritecPlayerLayout(
                    player = { playerReal },
                    rootModifier = playerModifier,
                    stubError = state.stubError,
                    style = playerStyle,
                    uiEvents = playerListener,
                    pictureInPictureState = state.pictureInPictureState,
                    playerSurface = surfaceViewProvider,
                    fullscreenMode = renritecState.value.orientationState.isInFullscreen,
                    surfaceZoomGesturesState = state.surfaceZoomGesturesState,
                    requestLoadBottomAnnouncement = { playerListener.requestLoadBottomAnnouncement() },
                    volume = state.gestures.volume,
                    brightness = state.gestures.brightness
                )
            } else {
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    LaunchedMainEffect(Unit) {
                    }
                    // Built here from string resources rather than taken from state, with
                    // ReloadPlayer as its button action; the click goes to
                    // onClickStubReloadPlayer.
                    val stub = PlayerStub(null,
                        title = stringResource(id = R.string.player_stub_video_unavailable_title),
                        subtitle = stringResource(id = R.string.player_stub_video_unavailable_subtitle),
                        buttonText = stringResource(id = R.string.player_stub_button_try_again),
                        buttonAction = PlayerStub.ButtonAction.ReloadPlayer)
                    // The close button callback is empty here, so only the reload button has an
                    // effect.
                    PremierPlayerStub(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxSize(),
                        stub = stub,
                        onStubButtonClicked = { playerListener.onClickStubReloadPlayer() },
                        onCloseButtonClicked = {}
                    )
                }
            }
    } else {
        // Not ready: an access requirement wins over a stub error, and the spinner appears only
        // when neither is set.
        if (requirementsError != null) {
            RequirementsError(
                e = requirementsError,
                modifier = playerModifier,
                uiEvents = playerListener,
            )
        } else {
            if (stubError != null) {
                // This stub's button goes to onClickStubButton, unlike the reload stub above and
                // the announcement stub inside the layout.
                PremierPlayerStub(
                    modifier = playerModifier,
                    stub = stubError,
                    onStubButtonClicked = { playerListener.onClickStubButton() }
                )
            } else {
                // Loading state: a spinner centred in a box of the player's size.
                Box(
                    modifier = playerModifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    ProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                    )
                }
            }
        }
    }
}

/**
 * Both casts are tried; at most one succeeds, so productInfo and productId come from whichever
 * requirement type e is. When neither matches, playPremiumAccess stays null and nothing is drawn.
 */
@Composable
private fun RequirementsError(
    e: PlayerError?,
    modifier: Modifier,
    uiEvents: LivePlayerUiEventsListener,
) {
    val authRequired = e as? PlayerRequirementsError.AuthRequired
    val subscriptionRequired = e as? PlayerRequirementsError.SubscriptionRequired
    val playPremiumAccess = authRequired?.productInfo ?: subscriptionRequired?.productInfo
    // Falls back in order: the error's own productId, then the one inside productInfo; the result
    // can still be null.
    val productId = authRequired?.productId ?: subscriptionRequired?.productId ?: playPremiumAccess?.productId
    val shouldShowSubscription = subscriptionRequired?.shouldShowSubscription
    // Keyed on the flag, so onSubscribeAfterAuth fires when shouldShowSubscription first composes
    // as true or changes to true, not on every recomposition; false or null does nothing.
    LaunchedMainEffect(shouldShowSubscription) {
        subscriptionRequired?.takeIf { it.shouldShowSubscription }?.let { required ->
            uiEvents.onSubscribeAfterAuth(required.productId, required.playbackModel)
        }
    }

    playPremiumAccess?.let {
        // The button sends onAuthClick; isPlayAccessPostAuth is true only for AuthRequired and
        // false for SubscriptionRequired.
        SubscriptionStub(
            modifier = modifier,
            backgroundImage = it.bg,
            logotypeImage = it.logo,
            description = it.description,
            buttonTitle = it.btnCaption,
            onButtonClick = {
                uiEvents.onAuthClick(
                    productId = productId,
                    isPlayAccessPostAuth = authRequired != null,
                )
            }
        )
    }
}

/**
 * Stacks the video surface, gesture handling, the shutter with its controls and the overlay
 * indicators in one Box for a ready player.
 */
@Composable
private fun RenritecPlayerLayout(
    player: () -> MediaSessionPlayer,
    rootModifier: Modifier,
    stubError: PlayerStub?,
    style: PlayerStyle,
    uiEvents: LivePlayerUiEventsListener,
    pictureInPictureState: PictureInPictureState,
    playerSurface: PlayerSurfaceViewProvider,
    fullscreenMode: Boolean,
    surfaceZoomGesturesState: PlayerSurfaceZoomGesturesState?,
    requestLoadBottomAnnouncement: () -> Unit,
    volume: Volume?,
    brightness: Float?,
) {
    // Remembered store owner that scopes the shutter, loading and play/pause view models to this
    // composable. viewModel runs its factory only when the owner holds no instance of that class
    // yet, so each view model keeps the player from its first player() call while this owner
    // lives.
    val viewModelStoreOwner = remember { ViewModelStoreOwnerImpl() }
    val shutterVM: RenritecPremierShutterViewModel = viewModel(viewModelStoreOwner = viewModelStoreOwner) {
        RenritecPremierShutterViewModel(player())
    }
    // Controls are hidden only while the player is actually shown in picture-in-picture
    val visible = (pictureInPictureState is PictureInPictureState.Disabled)
            || ((pictureInPictureState as? PictureInPictureState.Enabled)?.isInPictureInPicture == false)

    // True whenever PiP is Enabled, even when the window is not in PiP at the moment; it only
    // decides whether BottomControls shows the PiP button.
    val inPictureInPicture = pictureInPictureState is PictureInPictureState.Enabled

    val activity = LocalActivity.current
    val shutterVisibility = shutterVM.shutterVisibilityState.collectAsStateWithLifecycle()
    val deviceConfiguration = LocalDeviceScreenConfiguration.current

    // Tablet is checked first, so a tablet in landscape gets 60dp; phones get 48dp in landscape
    // and 36dp in portrait.
    val gestureIndicatorsPadding = when {
        deviceConfiguration.isTablet -> 60.dp
        deviceConfiguration.isLandscape -> 48.dp
        else -> 36.dp
    }

    // Navigation bar height, read even while the bars are hidden; the drag handler below converts
    // it to pixels.
    val bottomPadding = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues().calculateBottomPadding()

    // Reports the shutter's visibility to the listener on first composition and on each change.
    LaunchedMainEffect(shutterVisibility.value) {
        uiEvents.onLandscapeShutterVisibilityChanged(shutterVisibility.value)
    }

    // Zoom needs a zoom state, the FULLSCREEN style and no ad playing. isPlayingAd is read during
    // composition, so it is checked again only when this function recomposes.
    val gesturesAllowed = surfaceZoomGesturesState != null && style == PlayerStyle.FULLSCREEN && !player().isPlayingAd

    // Zoom gestures are only attached when they are allowed for the current player
    var gesturesModifier: Modifier? = if (surfaceZoomGesturesState != null) {
        // The touch container is built whenever a zoom state exists, then replaced by an empty
        // Modifier when gestures are not allowed; it is chained below only when gesturesAllowed is
        // true.
        Modifier.playerSurfaceZoomGesturesTouchContainer(surfaceZoomGesturesState)
    } else null
    if (!gesturesAllowed) {
        gesturesModifier = Modifier
    }

    Box(
        modifier = rootModifier
            .pointerInput(style) {
                // Vertical drags change brightness or volume; they are ignored in the mini player,
                // while the controls are shown and without an activity.
                val bottomPaddingPx = bottomPadding.toPx()
                // pointerInput is keyed on style only, so the handler restarts only when style
                // changes. bottomPaddingPx, activity and uiEvents are captured when it starts,
                // while shutterVisibility is a State read fresh on each event. onDragEnd is
                // forwarded for every drag, even one whose start was ignored.
                detectVerticalDragGestures(
                    onDragStart = { offset ->
                        if (!shutterVisibility.value && style != PlayerStyle.MINI && activity != null) {
                            val screenSize = getScreenSize(activity)
                            uiEvents.onVerticalDragStart(offset, screenSize.width, screenSize.height, bottomPaddingPx)
                        }
                    },
                    onDragEnd = uiEvents::onDragEnd,
                    onVerticalDrag = { change, dragAmount ->
                        if (!shutterVisibility.value && style != PlayerStyle.MINI && activity != null) {
                            // The current window brightness is passed with each drag step; it is
                            // null if the activity has no window.
                            val brightness = activity.window?.attributes?.screenBrightness
                            uiEvents.onVerticalDrag(change, dragAmount, getScreenSize(activity).height, brightness)
                        }
                    },
                )
            }
            .conditionalModifier(gesturesAllowed) { then(gesturesModifier ?: Modifier) }
    ) {
        // The surface reuses rootModifier, so it gets the same sizing as the container, and it is
        // wrapped in the animated zoom container when zoom is allowed. A tap on the surface goes
        // to the shutter view model.
        PlayerSurface(
            modifier = rootModifier
                .testTag(TV_CHANNEL_PLAYER)
                .align(Alignment.Center)
                .conditional(gesturesAllowed) {
                    // gesturesAllowed already implies a non-null state here; the ?: this branch
                    // would leave the modifier unchanged.
                    surfaceZoomGesturesState?.let { playerSurfaceZoomGesturesAnimatedContainer(it) } ?: this
                },
            playbackProvider = player(),
            surfaceViewProvider = playerSurface,
            onClick = shutterVM::onShutterClicked,
        )
        // Everything below is dropped while the window is in PiP, leaving only the video surface.
        if (visible) {
            RenritecShutter(
                viewModel = shutterVM,
            ) {
                // The controls sit inside the shutter, which shows or hides them from its view
                // model's state. They get the same store owner, so their view models live
                // alongside the shutter's.
                PlayerControls(
                    modifier = rootModifier,
                    player = player,
                    style = style,
                    inPictureInPicture = inPictureInPicture,
                    uiEvents = uiEvents,
                    viewModelStoreOwner = viewModelStoreOwner,
                    isInFullscreen = fullscreenMode,
                )
            }
            // Declared as LoadingViewModel but built as RenritecLoadingViewModel; the type
            // argument is the class looked up in the store.
            val loadingVm: LoadingViewModel = viewModel<RenritecLoadingViewModel>(viewModelStoreOwner = viewModelStoreOwner) {
                RenritecLoadingViewModel(player())
            }
            LoadingIndicator(
                viewModel = loadingVm,
                modifier = Modifier.align(Alignment.Center)
            )
            // The zoom indicator appears only when zoom is allowed and the controls are hidden;
            // gesturesAllowed guarantees surfaceZoomGesturesState is non-null here.
            if (gesturesAllowed && !shutterVisibility.value) {
                ZoomIndicator(
                    modifier = Modifier.align(Alignment.TopCenter).padding(top = 20.dp),
                    zoomGesturesState = surfaceZoomGesturesState
                )
            }

            // The stub error of a ready player is drawn over the surface, and its button requests
            // the bottom announcement.
            PremierPlayerStub(
                modifier = Modifier.align(Alignment.Center).fillMaxSize(),
                stub = stubError,
                onStubButtonClicked = requestLoadBottomAnnouncement,
                isFullscreen = fullscreenMode,
            )

            // AnimatedVisibility keeps composing its content during fade-out, when brightness may
            // already be null, so the let guard skips the indicator then.
            AnimatedVisibility(
                visible = brightness != null && !shutterVisibility.value,
                modifier = Modifier.align(Alignment.CenterStart).padding(start = gestureIndicatorsPadding),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                brightness?.let {
                    BrightnessIndicator(brightness = it)
                }
            }

            // volume.isVisible is read only after the null check through a smart cast; the inner
            // let covers the fade-out after volume becomes null.
            AnimatedVisibility(
                visible = volume != null && !shutterVisibility.value && volume.isVisible,
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = gestureIndicatorsPadding),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                volume?.let {
                    VolumeIndicator(volume = it)
                }
            }
        }
    }
}

/**
 * Overlay controls: header at the top, play/pause in the centre and the bottom bar at the bottom,
 * all in one Box. That Box is padded above the navigation bar only on phones in landscape.
 */
@Composable
private fun PlayerControls(
    modifier: Modifier,
    player: () -> MediaSessionPlayer,
    style: PlayerStyle,
    inPictureInPicture: Boolean,
    uiEvents: LivePlayerUiEventsListener,
    viewModelStoreOwner: ViewModelStoreOwner,
    isInFullscreen: Boolean,
) {
    // At least 16dp: a 48dp navigation bar gives 48dp, and no bar gives 16dp.
    val paddingBottom = max(
        WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues().calculateBottomPadding(),
        16.dp
    )
    val deviceConfiguration = LocalDeviceScreenConfiguration.current
    val controlsSize = if (deviceConfiguration.isTablet) 56.dp else 48.dp

    Box(
        modifier = modifier
            .conditional(deviceConfiguration.isMobile && deviceConfiguration.isLandscape) {
                padding(bottom = paddingBottom)
            }
    ) {
        PlayerHeader(
            player = player,
            style = style,
            uiEvents = uiEvents,
        )
        // Created in the shared store owner, so the same play/pause view model is returned each
        // time the shutter shows the controls again, as long as RenritecPlayerLayout stays
        // composed.
        val playPauseViewModel: StreamRenritecPlayPauseViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
        ) {
            StreamRenritecPlayPauseViewModel(player())
        }
        RenritecPlayPauseButton(
            modifier = Modifier.align(Alignment.Center),
            size = controlsSize,
            viewModel = playPauseViewModel
        )

        // this is passed on so BottomControls can use BoxScope.align to pin its row to the bottom
        // of this Box.
        BottomControls(
            rootBoxScope = this,
            inPictureInPicture = inPictureInPicture,
            uiEvents = uiEvents,
            isFullscreen = isInFullscreen,
        )
    }
}

/**
 * In FULLSCREEN the top padding equals the status bar height, so the row sits below the bar; in
 * MINI a fixed 16dp is used.
 */
@Composable
private fun PlayerHeader(
    player: () -> MediaSessionPlayer,
    style: PlayerStyle,
    uiEvents: LivePlayerUiEventsListener,
) {
    val deviceConfiguration = LocalDeviceScreenConfiguration.current
    val topInset = WindowInsets.statusBarsIgnoringVisibility.asPaddingValues().calculateTopPadding()
    val topPadding = if (style == PlayerStyle.FULLSCREEN) topInset else 16.dp
    Row(
        modifier = Modifier
            .padding(
                start = getHorizontalPadding(deviceConfiguration),
                top = topPadding,
                end = getHorizontalPadding(deviceConfiguration)
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Empty 24dp box on the start side, taking space opposite the settings icon.
        Box(
            modifier = Modifier
                .size(24.dp)
        )
        // weight(1f) gives the title all the width left after the two side items.
        PlayerTitle(
            player,
            modifier = Modifier.weight(1f).padding(horizontal = 16.dp)
        )
        Image(
            imageVector = Icons.General.DotsVertical,
            contentDescription = stringResource(R.string.player_settings_icon_content_description),
            modifier = Modifier
                .clickable(onClick = uiEvents::onSettingsClick),
        )
    }
}

/**
 * Live badge on the start; a weighted spacer pushes the optional PiP button and the fullscreen
 * toggle to the end.
 */
@Composable
private fun BottomControls(
    rootBoxScope: BoxScope,
    inPictureInPicture: Boolean,
    uiEvents: LivePlayerUiEventsListener,
    isFullscreen: Boolean,
) {
    val deviceConfiguration = LocalDeviceScreenConfiguration.current
    val renritecFullscreenButtonModifier = Modifier.height(48.dp)
    // Exit is shown while fullscreen and GoToFullscreen otherwise; the click passes this same
    // state back, so the listener knows which change was asked for.
    val fullscreenButtonState = when {
        isFullscreen -> FullscreenButtonState.ExitFullscreen
        else -> FullscreenButtonState.GoToFullscreen
    }
    val isExitFullscreenState = fullscreenButtonState is FullscreenButtonState.ExitFullscreen

    // Runs in the caller's BoxScope, so align(BottomCenter) places the row against the bottom of
    // the PlayerControls Box.
    with(rootBoxScope) {
        Row(
            modifier = getNavigationBarPaddingModifier(isExitFullscreenState)
                .fillMaxWidth()
                .padding(horizontal = getHorizontalPadding(deviceConfiguration))
                .align(Alignment.BottomCenter),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LiveBadge()
            Spacer(modifier = Modifier.weight(1f))
            // Shown whenever PiP is Enabled, as passed down from RenritecPlayerLayout.
            if (inPictureInPicture) {
                PipButton(
                    onClickPip = uiEvents::onClickPip,
                )
            }
            RenritecFullscreenButton(
                modifier = renritecFullscreenButtonModifier,
                currentState = fullscreenButtonState,
                onClick = {
                    uiEvents.onFullscreenClicked(fullscreenButtonState)
                },
            )
        }
    }
}

// On tablets in fullscreen the bottom controls are lifted above the navigation bar
@Composable
private fun getNavigationBarPaddingModifier(isExitFullscreenState: Boolean): Modifier {
    val deviceConfiguration = LocalDeviceScreenConfiguration.current
    val bottomPadding = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues().calculateBottomPadding()
    // Composable because it reads the device configuration and window insets; it returns an empty
    // Modifier unless the device is a tablet and the button is in the exit-fullscreen state.
    return Modifier.conditional(deviceConfiguration.isTablet && isExitFullscreenState) {
        padding(bottom = bottomPadding)
    }
}

/**
 * PiP icon whose touch area is the full button size while the drawn icon is smaller.
 */
@Composable
private fun PipButton(
    iconPadding: Dp = 24.dp,
    buttonSize: Dp = 54.dp,
    onClickPip: () -> Unit,
) {
    val paddingRatio = 2f
    val sizeDiff = buttonSize - iconPadding
    // With the defaults, (54dp - 24dp) / 2 = 15dp on each side, leaving a 24dp icon inside a 54dp
    // touch area; the unbounded ripple radius is 24dp / 2 = 12dp.
    val padding = sizeDiff / paddingRatio
    // Padding comes after clickable in the chain, so the click and the ripple cover the whole
    // buttonSize and only the image is inset.
    Image(
        imageVector = IconsRenritec.Pip, contentDescription = null,
        modifier = Modifier
            .size(buttonSize)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = false,
                    radius = iconPadding / paddingRatio
                ),
                onClick = { onClickPip() }
            )
            .padding(
                padding
            ),
    )
}

@Composable
private fun ProgressIndicator(
    modifier: Modifier
) {
    // 48dp with 8dp padding on each side draws a 32dp spinner inside a 48dp box.
    CircularProgressIndicator(
        modifier = modifier
            .size(48.dp)
            .padding(8.dp),
        color = ColoredTheme.colorScheme.iconPrimary,
    )
}

// In mobile landscape the controls keep clear of the navigation bar on the right side
@Composable
private fun getHorizontalPadding(deviceConfiguration: DeviceScreenConfiguration): Dp {
    // The right-edge inset is measured with a fixed Ltr direction, so it is the physical right
    // side whatever the layout direction; callers apply the result to both start and end.
    val navigationBarPadding = WindowInsets.navigationBarsIgnoringVisibility
        .asPaddingValues()
        .calculateRightPadding(LayoutDirection.Ltr)
    // A 48dp navigation bar on the right gives 48dp; when the right inset is 0dp, 12dp is used
    // instead.
    val landscapePadding = if (navigationBarPadding == 0.dp) 12.dp else navigationBarPadding

    return with(deviceConfiguration) {
        when {
            // Only phones in landscape use the inset-based value; tablets and portrait phones get
            // 12dp.
            isMobile && isLandscape -> landscapePadding
            else -> 12.dp
        }
    }
}
