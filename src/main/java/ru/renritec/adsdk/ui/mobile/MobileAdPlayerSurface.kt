/*
 * Shows an ad-playback area chosen by the SDK's current playing-ad info. When info is present, it
 * emits a click area, MRC area tracking, an optional video surface and a black cover. When info is
 * null, it emits an optional pre-start surface, then the caller's content. The black cover follows
 * the player's playing state through a listener that is added for the player and removed on
 * disposal.
 */
package ru.renritec.adsdk.ui.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.Player
import kotlinx.coroutines.flow.StateFlow
import ru.renritec.adsdk.api.ui.model.PlayingAdInfo
import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.adsdk.ui.common.analytics.TrackMrcArea
import ru.renritec.adsdk.ui.mobile.internal.surface.AdSurface
import ru.renritec.adsdk.ui.mobile.internal.surface.AdWillStartSurface
import ru.renritec.adsdk.ui.mobile.internal.view.adclickarea.composable.AdClickArea
import ru.renritec.adsdk.ui.mobile.internal.view.adclickarea.viewmodel.AdClickAreaViewModel

/**
 * Initialized once at file level, so every call collects the same flow.
 */
private val playingAdInfoFlow: StateFlow<PlayingAdInfo?> = AdSdk.ui.playingAdInfoFlow

@Composable
fun MobileAdPlayerSurface(
    modifier: Modifier,
    surfaceModifier: Modifier = modifier,
    willStartModifier: Modifier = modifier,
    player: Player,
    showSurface: Boolean = true,
    surfaceContent: @Composable ((Modifier) -> Unit)? = { },
    hideWhenAdPlaying: @Composable () -> Unit,
) {
    val playingAdInfo by playingAdInfoFlow.collectAsState()
    // Null info means no ad is playing, and the run branch takes over.
    playingAdInfo?.let { adInfo ->
        val viewModel: AdClickAreaViewModel = viewModel()
        AdClickArea(
            modifier = modifier,
            viewModel = viewModel,
        )

        // Identity lambda that hands the modifier to TrackMrcArea unchanged.
        val trackModifier: Modifier.() -> Modifier = {
            this
        }
        val adIndex = adInfo.adIndexInGroup
        TrackMrcArea(
            modifier = modifier,
            adGroupPosition = adIndex,
            player = player,
            trackModifier = trackModifier,
        )
        // When showSurface is false, neither AdSurface nor AdWillStartSurface is emitted.
        if (showSurface) {
            AdSurface(
                modifier = surfaceModifier,
                player = player,
                content = surfaceContent,
            )
        }
        BlackStub(
            modifier = modifier,
            player = player,
            info = adInfo,
        )
    } ?: run {
        if (showSurface) {
            AdWillStartSurface(
                modifier = willStartModifier,
            )
        }
        hideWhenAdPlaying()
    }
}

@Composable
fun BlackStub(
    modifier: Modifier,
    player: Player,
    info: PlayingAdInfo?,
) {
    // Seeded from the player on first composition; after that, only the listener and the effect
    // below update these values.
    var isPlaying by remember { mutableStateOf(player.isPlaying) }
    var isAtStart by remember { mutableStateOf(player.currentPosition == 0L) }

    // Keeps the playing state in sync with the player while it is attached.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlayingNow: Boolean) {
                // Position is sampled on each play/pause transition, so a pause at 0 ms keeps
                // isAtStart true and the stub visible.
                isAtStart = player.currentPosition == 0L
                isPlaying = isPlayingNow
            }
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
        }
    }

    // The position is re-read when info changes and when playback starts or stops, not as playback advances.
    LaunchedEffect(info) {
        isAtStart = player.currentPosition == 0L
    }

    val showStub by remember {
        // Reads the state variables, so it recomputes when they change, e.g. isPlaying false with
        // isAtStart true yields true.
        derivedStateOf { info != null && !isPlaying && isAtStart }
    }
    // Black shows only with ad info, playback stopped and position zero at the last info or playing-state change.
    if (showStub) {
        // The Box has no content, so its size comes entirely from the modifier.
        Box(modifier.background(Color.Black))
    }
}
