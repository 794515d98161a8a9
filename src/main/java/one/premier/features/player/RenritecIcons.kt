/*
 * Composable helpers that each draw one fixed Icons.Renritec vector through the Material 3 Icon,
 * passing on the caller's modifier and tint unchanged. Every helper sets a null content
 * description.
 */
package one.premier.features.player

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import one.premier.Icons
import one.premier.icons.renritec.CheckRenritec
import one.premier.icons.renritec.PlaybackSpeed
import one.premier.icons.renritec.Renritec
import one.premier.icons.renritec.settingsRenritec
import one.premier.icons.renritec.SubtitlesRenritec

/**
 * tint has no default, so each caller picks the color, and Icon paints the whole vector in it.
 * Passing Color.Unspecified keeps the vector's own colors.
 */
@Composable
fun CheckIcon(
    modifier: Modifier = Modifier,
    tint: Color,
) {
    // With a null contentDescription, accessibility services skip the icon, so a parent element
    // has to carry any label.
    Icon(
        imageVector = Icons.Renritec.CheckRenritec,
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}

@Composable
fun QualitySettingsIcon(
    modifier: Modifier = Modifier,
    tint: Color,
) {
    Icon(
        imageVector = Icons.Renritec.settingsRenritec,
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}

@Composable
fun PlaybackSpeedSettingsIcon(
    modifier: Modifier = Modifier,
    tint: Color,
) {
    Icon(
        imageVector = Icons.Renritec.PlaybackSpeed,
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}

@Composable
fun SubtitlesSettingsIcon(
    modifier: Modifier = Modifier,
    tint: Color,
) {
    Icon(
        imageVector = Icons.Renritec.SubtitlesRenritec,
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}
