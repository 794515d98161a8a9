/*
 * Passes the player's extended colour set down the composition. The provider builds the set for
 * the app's dark-theme flag and exposes it to its content, and the MaterialTheme property reads it
 * back.
 */
package ru.renritec.player.ui.utils.colors

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

import ru.renritec.player.ui.utils.isAppInDarkTheme

/**
 * As a static local, its readers are not tracked, so providing a new value recomposes the whole
 * subtree; reads with no provider above them get the light set.
 */
internal val LocalPlayerExtendedColors: ProvidableCompositionLocal<PlayerExtendedColors> = staticCompositionLocalOf {
    playerExtendedColors(isDarkTheme = false)
}

@Composable
internal inline fun CompositionPlayerColorsLocalProvider(crossinline block: @Composable () -> Unit) {
    val extendedColors = playerExtendedColors(isAppInDarkTheme())
    CompositionLocalProvider(LocalPlayerExtendedColors provides extendedColors) {
        block()
    }
}

internal val MaterialTheme.playerExtendedColors: PlayerExtendedColors
    @Composable
    @ReadOnlyComposable
    get() = LocalPlayerExtendedColors.current
