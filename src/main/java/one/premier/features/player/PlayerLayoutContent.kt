package one.premier.features.player

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import gpm.tnt_premier.objects.uma.ChapterType
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.controls.PlaybackControlsParams
import one.premier.features.player.controls.PlayerControls
import one.premier.features.player.controls.PlayerControlsUIPrams
import one.premier.features.player.controls.PositionedContent
import one.premier.features.player.controls.getShutterHorizontalPadding
import one.premier.features.player.data.PictureInPictureState
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.Restrictions
import one.premier.features.player.data.errors.PlayerRequirementsError
import one.premier.features.player.data.isDisabled
import one.premier.features.player.data.isInPictureInPicture
import one.premier.features.player.gesture.BrightnessIndicator
import one.premier.features.player.gesture.VolumeIndicator
import one.premier.features.player.listeners.FullscreenPlayerUiEventsListener
import one.premier.features.player.model.RenritecPremierShutterViewModel
import one.premier.features.player.model.RenritecRewindViewModel
import one.premier.features.player.orientation.getScreenSize
import one.premier.features.player.restriction.Restriction
import one.premier.features.player.settings.QualityWarningDialog
import one.premier.features.player.ui.ZoomIndicator
import one.premier.features.player.ui.cuepoint.CuePoint
import one.premier.features.player.ui.cuepoint.CuePointMobileTokens
import one.premier.features.player.ui.cuepoint.CuePointTabletTokens
import one.premier.features.player.ui.restriction.AgeRestriction
import one.premier.features.player.ui.restriction.DisclaimerRestriction
import one.premier.features.player.utils.mutableInteractionSource
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.gestures.common.zoom.playerSurfaceZoomGesturesAnimatedContainer
import ru.renritec.player.ui.gestures.common.zoom.playerSurfaceZoomGesturesTouchContainer
import ru.renritec.player.ui.rewind.common.viewmodel.RewindViewModel
import ru.renritec.player.ui.shutter.renritec.RenritecShutterWithoutInteraction
import ru.renritec.player.ui.surface.common.PlayerSurface
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceViewProvider
import valvovia.RewindEventCollector
import valvovia.ShutterTapHandler

/**
 * The ready player: the video surface with a playback error's stub, the shutter-driven controls,
 * restrictions, the current cue point, gesture and zoom indicators and the quality warning. While
 * the controls are hidden, a vertical drag sets the brightness (left half) or the volume (right
 * half); a pinch zooms the surface; a double tap skips back (left half) or forward (right half). In
 * picture-in-picture only the video is drawn, or the stub of a subscription or auth requirement, or
 * of a playback error.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PlayerLayoutContent(
    player: MediaSessionPlayer,
    state: PlayerState,
    pictureInPictureState: PictureInPictureState,
    intentsListener: FullscreenPlayerUiEventsListener,
    isPIPPlaybackError: Boolean,
    deviceConfig: DeviceScreenConfiguration,
    isLiveStream: Boolean,
    surfaceViewProvider: PlayerSurfaceViewProvider,
    onRestrictionsHidden: (Restrictions) -> Unit,
    onQualityWarningClicked: (VideoQuality?) -> Unit,
    onSubscriptionRequiredInPip: @Composable (title: String) -> Unit,
    onAuthRequiredInPip: @Composable () -> Unit,
    onSettingsButtonClicked: () -> Unit,
) {
    val isInPip = pictureInPictureState.isInPictureInPicture()
    if (isInPip) {
        when (val error = state.requirementsError) {
            is PlayerRequirementsError.SubscriptionRequired -> {
                onSubscriptionRequiredInPip(error.productId.orEmpty())
                return
            }
            is PlayerRequirementsError.AuthRequired -> {
                onAuthRequiredInPip()
                return
            }
            else -> Unit
        }
        if (isPIPPlaybackError) {
            PremierPlayerStub(
                modifier = Modifier.fillMaxSize(),
                stub = state.stubError,
                onStubButtonClicked = { intentsListener.onErrorRetryClicked(true) },
                isFullscreen = false,
            )
            return
        }
    }

    val shutterViewModel = viewModel<RenritecPremierShutterViewModel> {
        RenritecPremierShutterViewModel(player)
    }
    // A double tap rewinds: on the right half forward, on the left half back.
    val rewindViewModel = viewModel<RenritecRewindViewModel> { RenritecRewindViewModel(player) }
    val width = remember { mutableStateOf(0f) }
    val rewindEvents = remember(rewindViewModel) { RewindEventCollector({}, rewindViewModel, width) }
    val onTap = rememberUpdatedState<(Offset) -> Unit> { shutterViewModel.onShutterClicked() }
    val onDoubleTap = rememberUpdatedState<(Offset) -> Unit> { rewindEvents.onEvent(RewindViewModel.Event.ExternalTap(it)) }
    val timeBarInteractionSource = shutterViewModel.mutableInteractionSource()
    val playbackControlsParams = PlaybackControlsParams(
        prevButtonInteractionSource = shutterViewModel.mutableInteractionSource(),
        playButtonInteractionSource = shutterViewModel.mutableInteractionSource(),
        nextButtonInteractionSource = shutterViewModel.mutableInteractionSource(),
    )
    val positionedContent = remember { PositionedContent(onTimeLinePositioned = {}) }

    val activity = LocalActivity.current
    val shutterVisibility = shutterViewModel.shutterVisibilityState.collectAsStateWithLifecycle()
    // The player hears of every show and hide of the controls.
    LaunchedEffect(shutterViewModel) {
        shutterViewModel.shutterVisibilityState.collect(intentsListener::onShowControls)
    }
    val navigationBarPadding = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues().calculateBottomPadding()
    val zoomGesturesState = state.surfaceZoomGesturesState

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { width.value = it.width.toFloat() }
            .pointerInput(Unit, ShutterTapHandler(onTap, onDoubleTap, 0))
            .pointerInput(activity, navigationBarPadding) {
                // Vertical drags are ignored while the controls are shown and without an activity.
                detectVerticalDragGestures(
                    onDragStart = { offset ->
                        if (!shutterVisibility.value && activity != null) {
                            val screenSize = getScreenSize(activity)
                            intentsListener.onVerticalDragStart(offset, screenSize.width, screenSize.height, navigationBarPadding.toPx())
                        }
                    },
                    onDragEnd = intentsListener::onDragEnd,
                    onVerticalDrag = { change, dragAmount ->
                        if (!shutterVisibility.value && activity != null) {
                            val brightness = activity.window?.attributes?.screenBrightness
                            intentsListener.onVerticalDrag(change, dragAmount, getScreenSize(activity).height, brightness)
                        }
                    },
                )
            }
            .then(zoomGesturesState?.let { Modifier.playerSurfaceZoomGesturesTouchContainer(it) } ?: Modifier),
    ) {
        PlayerSurface(
            modifier = Modifier
                .align(Alignment.Center)
                .then(zoomGesturesState?.let { Modifier.playerSurfaceZoomGesturesAnimatedContainer(it) } ?: Modifier),
            playbackProvider = player,
            surfaceViewProvider = surfaceViewProvider,
        )
        // In picture-in-picture no overlay is composed at all.
        if (isInPip) return@Box

        // A playback error's stub covers the video; the controls still open above it.
        PremierPlayerStub(
            modifier = Modifier.align(Alignment.Center).fillMaxSize(),
            stub = state.stubError,
            onStubButtonClicked = { intentsListener.onErrorRetryClicked(isPIPPlaybackError) },
        )

        RenritecShutterWithoutInteraction(viewModel = shutterViewModel) {
            PlayerControls(
                player = { player },
                timeBarInteractionSource = timeBarInteractionSource,
                // A live stream has no timeline to mark ads on.
                adIndicators = if (isLiveStream) null else state.adIndicators,
                params = PlayerControlsUIPrams(
                    isSettingsButtonVisible = state.settingsAreAvailable,
                    isPipButtonVisible = !pictureInPictureState.isDisabled(),
                    isFullScreen = state.orientationState.isInFullscreen,
                    isMssButtonVisible = state.isMssButtonVisible,
                    isMssVisible = state.mssState.isVisible,
                    onClickSettings = onSettingsButtonClicked,
                    onClickPip = intentsListener::onClickPip,
                    onClickFullScreen = intentsListener::onFullScreenButtonClicked,
                    onClickMss = intentsListener::showMss,
                ),
                playbackControlsParams = playbackControlsParams,
                positionedContent = positionedContent,
            )
        }

        val topPadding = WindowInsets.statusBarsIgnoringVisibility.asPaddingValues().calculateTopPadding()
        val bottomPadding = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues()
            .calculateBottomPadding()
            .coerceAtLeast(16.dp)
        val toolbarHeight = if (deviceConfig.isTablet) 72.dp else 56.dp

        Restriction(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(top = topPadding + toolbarHeight)
                .padding(horizontal = getShutterHorizontalPadding(deviceConfig)),
            restriction = state.restrictions,
            onRestrictionsHidden = onRestrictionsHidden,
            disclaimerComposable = { text, fontSize, lineHeight ->
                DisclaimerRestriction(text = text, fontSize = fontSize, lineHeight = lineHeight)
            },
            ageComposable = { age, modifier, fontSize -> AgeRestriction(age = age, fontSize = fontSize, modifier = modifier) },
        )

        val cuePoint = state.cuePointState.currentCuePoint
        val chapterType = cuePoint?.chapterType
        if (cuePoint != null && chapterType != null && chapterType != ChapterType.NO_CUEPOINT) {
            val onCuePointClick: (ChapterType) -> Unit = { type ->
                when (type) {
                    ChapterType.INTRO -> intentsListener.onSkipIntro()
                    ChapterType.ADVERTISING -> intentsListener.onDisableAd()
                    ChapterType.CAPTIONS -> if (cuePoint.recommendationData != null) {
                        intentsListener.onWatchNextRecommendation()
                    } else {
                        intentsListener.onWatchNext()
                    }
                    else -> Unit
                }
            }
            CuePoint(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(horizontal = getShutterHorizontalPadding(deviceConfig))
                    .padding(bottom = bottomPadding + 64.dp),
                text = cuePoint.chapterTitle ?: cuePoint.name.orEmpty(),
                chapterType = chapterType,
                tokens = if (deviceConfig.isMobile) CuePointMobileTokens else CuePointTabletTokens,
                animationTime = cuePoint.showTimerSeconds,
                onClick = onCuePointClick,
            )
        }

        zoomGesturesState?.let {
            ZoomIndicator(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 20.dp),
                zoomGesturesState = it,
            )
        }
        Box(modifier = Modifier.align(Alignment.CenterStart).padding(start = 24.dp)) {
            state.gestures.brightness?.let { BrightnessIndicator(it) }
        }
        Box(modifier = Modifier.align(Alignment.CenterEnd).padding(end = 24.dp)) {
            state.gestures.volume?.takeIf { it.isVisible }?.let { VolumeIndicator(it) }
        }

        val qualityWarning = state.requirementsError as? PlayerRequirementsError.QualityWarningRequired
        if (qualityWarning != null) {
            QualityWarningDialog(
                onConfirm = { onQualityWarningClicked(qualityWarning.videoQuality) },
                onDismiss = { onQualityWarningClicked(null) },
            )
        }
    }
}
