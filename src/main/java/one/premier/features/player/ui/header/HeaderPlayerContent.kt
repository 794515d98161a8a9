/*
 * Shows the header area of a film screen: a video player with overlaid controls when one is ready,
 * and the film's picture otherwise. HeaderPlayerContent takes the player from
 * headerPlayerUiEventsListener only while playerState reports it ready and picture-in-picture is
 * off. It hands the trailer id to the listener on resume and tells it to stop on pause or dispose.
 * The player's video aspect ratio sizes the shutter, with a 16:9 default. TappingArea draws the
 * play/pause, fullscreen and mute controls, using view models that HeaderPlayerContent builds from
 * the same player.
 */
package one.premier.features.player.ui.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.uikit.R
import one.premier.features.player.controls.HeaderMuteButton
import ru.renritec.player.ui.playpause.renritec.RenritecPlayPauseButton
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.features.player.controls.models.HeaderMuteViewModel
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.listeners.ObserveLifecycle
import one.premier.features.player.listeners.ui.header.HeaderPlayerUiEventsListener

import ru.renritec.player.ui.playpause.renritec.RenritecPlayPauseViewModel
import ru.renritec.player.ui.shutter.renritec.RenritecShutter
import ru.renritec.player.ui.shutter.renritec.RenritecShutterViewModel
import ru.renritec.player.ui.surface.common.utils.conditionClickableWithoutIndication

/**
 * Default width-to-height ratio (about 1.778), used while there is no player or the player has not
 * yet sent a positive ratio.
 */
internal const val ASPECT_RATIO = 16f / 9f

@Composable
internal fun HeaderPlayerContent(
    modifier: Modifier = Modifier,
    filmEntity: FilmEntityUiModel,
    isVisible: Boolean,
    playerState: State<PlayerState>,
    headerPlayerUiEventsListener: HeaderPlayerUiEventsListener,
    onClickFullScreen: () -> Unit,
    isPipRunning: () -> Boolean,
) {
    // Keyed on filmEntity, so the trailer lookup runs again only when a different film is passed;
    // it is null when findTrailer finds nothing.
    val trailerId: String? = remember(filmEntity) {
        filmEntity.findTrailer()?.id
    }
    // Recomputed when the player state value or the picture-in-picture flag read during this
    // composition changes. The result is null while picture-in-picture runs or the player is not
    // ready, which makes the when block below show the picture instead of the shutter.
    val playerFromState by remember(playerState.value, isPipRunning()) {
        val player = headerPlayerUiEventsListener.player
        val instance =
            if (isPipRunning() || !playerState.value.isPlayerReady()) {
                null
            } else {
                player
            }
        mutableStateOf(instance)
    }

    // Starts the trailer on resume and stops the header player on pause or dispose.
    LifecycleResumeEffect(isPipRunning()) {
        // The trailer is requested only outside picture-in-picture, for a non-empty id and a
        // visible header. The stop callback below is registered in every case, so toggling
        // picture-in-picture reruns the effect: it stops first and then may request the trailer
        // again.
        if (!isPipRunning() && !trailerId.isNullOrEmpty() && isVisible) {
            headerPlayerUiEventsListener.onVideoIdUpdated(trailerId)
        }

        onPauseOrDispose {
            headerPlayerUiEventsListener.onStop()
        }
    }

    // Starts as a no-op so the organism's clickable modifier has an action before any player
    // exists; it gets the shutter's click once a player is present.
    val clickHandler: MutableState<() -> Unit> = remember {
        mutableStateOf({})
    }
    // Only positive aspect ratios reported by the player are used.
    val aspectRatioFlow: Flow<Float>? = playerFromState?.videoAspectRatio
        ?.filterNotNull()
        ?.filter { it > 0f }
    // Null when there is no player; otherwise it is collected only while the lifecycle is at least
    // started, and holds 16:9 until the first positive value arrives.
    val aspectRatioFromState = aspectRatioFlow?.collectAsStateWithLifecycle(initialValue = ASPECT_RATIO)
    // For example, a 4:3 video that reports 1.333 gives 1.333 here; a reported 0 is filtered out,
    // so the previous positive value or 16:9 stays in use.
    val aspectRatio = aspectRatioFromState?.value ?: ASPECT_RATIO

    if (!isPipRunning()) {
        HeaderPlayerOrganism(
            modifier,
            Modifier.fillMaxWidth().conditionClickableWithoutIndication(clickHandler.value),
            headerPlayerUiEventsListener = headerPlayerUiEventsListener,
            playerState = playerState,
            title = trailerId,
            text = filmEntity.film.picture,
            expanded = isVisible,
            height = aspectRatio
        )
    }

    // Binding the player to a local val gives a non-null value that the view model factories below
    // can capture.
    when (val player = playerFromState) {
        null -> {
            AtomImage(
                modifier = Modifier.fillMaxSize(),
                model = filmEntity.film.picture,
                scale = ContentScale.Crop,
            )
        }
        else -> {
            // A viewModel factory runs only when the current store holds no instance of that
            // class, so each model keeps the player it was first built with.
            val shutterViewModel: RenritecShutterViewModel = viewModel {
                RenritecShutterViewModel(player)
            }
            val playPauseViewModel: RenritecPlayPauseViewModel = viewModel {
                RenritecPlayPauseViewModel(player)
            }
            val muteViewModel: HeaderMuteViewModel = viewModel {
                HeaderMuteViewModel(player)
            }

            // Keyed on the shutter model, so the same function reference is reused across
            // recompositions instead of a new lambda each time.
            clickHandler.value = remember(shutterViewModel) { shutterViewModel::onShutterClicked }

            // Remembered so ObserveLifecycle gets the same observer until the mute model changes.
            // The header player is muted again when the screen stops.
            val handleIntent: () -> Unit = remember(muteViewModel) {
                { muteViewModel.mute() }
            }
            ObserveLifecycle(onStop = handleIntent)

            // The shutter takes the video's aspect ratio, and the tapping area fills it so the
            // controls sit over the video.
            RenritecShutter(
                modifier = Modifier.aspectRatio(aspectRatio),
                viewModel = shutterViewModel,
                content = {
                    TappingArea(
                        modifier = Modifier.fillMaxSize(),
                        playPauseViewModel = playPauseViewModel,
                        muteViewModel = muteViewModel,
                        onClickFullScreen = onClickFullScreen
                    )
                },
            )
        }
    }
}

/**
 * The header player's controls over the shutter: play/pause in the centre, and fullscreen and mute
 * at the bottom end.
 */
@Composable
private fun TappingArea(
    modifier: Modifier = Modifier,
    playPauseViewModel: RenritecPlayPauseViewModel,
    muteViewModel: HeaderMuteViewModel,
    onClickFullScreen: () -> Unit,
) {
    // A Box lets the play/pause button and the bottom row each align to a different corner.
    Box(modifier = modifier) {
        // canFocus = false stops the button from taking focus.
        RenritecPlayPauseButton(
            modifier = Modifier
                .align(Alignment.Center)
                .focusProperties { canFocus = false },
            size = 56.dp,
            playIcon = R.drawable.ic_header_controls_play,
            pauseIcon = R.drawable.ic_header_controls_pause,
            viewModel = playPauseViewModel,
        )
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The remembered interaction source keeps the ripple state across recompositions; the
            // unbounded 40.dp ripple matches the 40.dp icon.
            Image(
                painter = painterResource(R.drawable.ic_header_controls_fullscreen),
                contentDescription = "FullScreenButton",
                modifier = Modifier
                    .size(40.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = 40.dp),
                        onClick = onClickFullScreen,
                    ),
            )
            // This uses the same mute model that is muted when the screen stops, so the icon shows
            // that change.
            HeaderMuteButton(
                iconSize = 40.dp,
                viewModel = muteViewModel,
            )
        }
    }
}
