/*
 * Shows a volume level as a row: an icon picked from the current level, a 16dp gap, then
 * Indicator, which gets the current level and maximum.
 */
package one.premier.features.player.gesture

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.player.data.Volume
import one.premier.icons.media.IconsMedia
import one.premier.icons.volume.VolumeMax
import one.premier.icons.volume.VolumeMin
import one.premier.icons.volume.VolumeX

@Composable
fun VolumeIndicator(volume: Volume) {
    // Muted, upper half of the range, or lower half of the range.
    val volumeIcon = when {
        // This is an exact float comparison, so only a level of exactly zero shows the muted icon,
        // and any small positive level gets the low icon.
        volume.current == 0.0f -> IconsMedia.VolumeX
        // The range is inclusive at both ends: with maxValue 10, levels 5 through 10 show the max
        // icon and 4.9 shows the low icon.
        volume.current in (volume.maxValue / 2)..volume.maxValue -> IconsMedia.VolumeMax
        else -> IconsMedia.VolumeMin
    }
    Row(
        modifier = Modifier
            .height(164.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            imageVector = volumeIcon,
            tint = PremierTheme.colors.colorIconContrast,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Indicator(
            volume.current,
            volume.maxValue
        )
    }
}
