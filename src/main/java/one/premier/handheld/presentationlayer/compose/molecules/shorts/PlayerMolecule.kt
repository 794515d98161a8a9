/*
 * Shows a Media3 player's video in an Android PlayerView. A single tap on the video hands the
 * player wrapper to a play-control callback. In landscape, two rewind zones are laid out side by
 * side: a double tap on the left or right zone fires the seek callback with -1 or +1 and fades in
 * an arrow icon. PlayerMolecule sets the volume from isMute, adds the listener when the view is
 * created and removes it on dispose. RewindMolecule forwards raw presses into an interaction
 * source so that an unbounded white ripple is drawn.
 */
package one.premier.handheld.presentationlayer.compose.molecules.shorts

import android.content.Context
import androidx.annotation.OptIn
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView

import gpm.tnt_premier.R

import kotlinx.coroutines.launch

import one.premier.base.compose.runtime.effect.rememberMainCoroutineScope
import one.premier.features.shorts.businesslayer.player.Media3Player
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

@OptIn(UnstableApi::class)
@Composable
fun PlayerMolecule(
    configuration: DeviceScreenConfiguration,
    modifier: Modifier = Modifier,
    playerWrapper: Media3Player,
    listener: Player.Listener,
    isMute: Boolean,
    onSeekPlay: (increment: Float) -> Unit,
    onPlayControl: (player: Media3Player) -> Unit,
) {
    // The callbacks are held in updated state, so gesture blocks keyed on these holders always
    // call the latest lambdas and pointer input is not restarted when the caller passes new ones.
    val currentOnSeekPlay = rememberUpdatedState(onSeekPlay)
    val currentOnPlayControl = rememberUpdatedState(onPlayControl)

    // This runs on every recomposition, so flipping isMute switches the volume between 0 and 1
    // without needing an effect.
    if (isMute) playerWrapper.player.volume = 0f else playerWrapper.player.volume = 1f

    // The factory is remembered per playerWrapper and listener. AndroidView uses it to create the
    // view, and that is the moment the player is bound and the listener added.
    val factory: (Context) -> PlayerView = remember(playerWrapper, listener) {
        { context ->
            PlayerView(context).apply {
                player = playerWrapper.player
                playerWrapper.player.addListener(listener)
            }
        }
    }

    AndroidView(
        factory = factory,
        modifier = modifier
            .fillMaxSize()
            .pointerInput(currentOnPlayControl) {
                // A single tap anywhere on this view passes the wrapper to the current
                // play-control callback.
                detectTapGestures(
                    onTap = { currentOnPlayControl.value(playerWrapper) },
                )
            },
    )

    // The listener is attached in the view factory and detached when the molecule leaves the composition
    DisposableEffect(Unit) {
        // The effect is keyed on Unit, so it is set up once and its removal runs only when the
        // molecule leaves the composition.
        onDispose {
            playerWrapper.player.removeListener(listener)
        }
    }

    // The rewind zones exist only in landscape. In portrait, only the video and its tap handler
    // are shown.
    if (configuration.orientation == DeviceScreenConfiguration.DeviceScreenOrientation.Landscape) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // RewindMolecule calls onPress on a double tap and onClick on a single tap. So the
            // left zone seeks with increment -1f on a double tap and hands off play control on a
            // single tap.
            val onPlayClickLeft = remember(currentOnSeekPlay, playerWrapper) {
                { currentOnSeekPlay.value(-1f) }
            }

            val onPlayClickDoubleLeft = remember(currentOnPlayControl, playerWrapper) {
                { currentOnPlayControl.value(playerWrapper) }
            }

            RewindMolecule(
                iconRes = R.drawable.ic_player_play_left,
                configuration = configuration,
                isContentDescription = true,
                onPress = onPlayClickLeft,
                onClick = onPlayClickDoubleLeft,
            )

            // The right zone mirrors the left one with increment 1f, so a double tap here seeks
            // forward.
            val onPlayClickRight = remember(currentOnSeekPlay, playerWrapper) {
                { currentOnSeekPlay.value(1f) }
            }

            val onPlayClickDoubleRight = remember(currentOnPlayControl, playerWrapper) {
                { currentOnPlayControl.value(playerWrapper) }
            }

            RewindMolecule(
                iconRes = R.drawable.ic_player_play,
                configuration = configuration,
                onClick = onPlayClickDoubleRight,
                onPress = onPlayClickRight,
            )
        }
    }
}

/**
 * Each instance takes weight 1f of the Row, so two instances split the width evenly.
 */
@Composable
fun RowScope.RewindMolecule(
    iconRes: Int,
    configuration: DeviceScreenConfiguration,
    isContentDescription: Boolean = false,
    onPress: (() -> Unit)? = {},
    onClick: () -> Unit,
) {
    // Set true by a double tap and reset to false at the start of the next press. The icon
    // therefore stays visible until the zone is touched again.
    var isVisible by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    val coroutineScope = rememberMainCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f)
            .indication(interactionSource, ripple(bounded = false, color = Color.White))
            .pointerInput(configuration.orientation) {
                // Because onDoubleTap is supplied, onTap fires only after the double-tap timeout
                // passes without a second tap. A single tap therefore reaches onClick with a short
                // delay.
                detectTapGestures(
                    onPress = { offset ->
                        isVisible = false
                        // Forward the touch to the interaction source so the ripple is drawn
                        val press = PressInteraction.Press(offset)
                        coroutineScope.launch { interactionSource.emit(press) }
                        tryAwaitRelease()
                        coroutineScope.launch { interactionSource.emit(PressInteraction.Release(press)) }
                    },
                    onDoubleTap = {
                        isVisible = true
                        onPress?.invoke()
                    },
                    onTap = { onClick() },
                )
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon fades in and out with isVisible and is tinted white to match the ripple.
        AnimatedVisibility(
            visible = isVisible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = Color.White,
            )
        }
    }
}
