/*
 * Draws a brightness readout as a 164 dp tall row, with a level indicator on the left and, 16 dp
 * to its right, an icon chosen from the brightness value.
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
import one.premier.icons.brightness.BrightnessMax
import one.premier.icons.brightness.BrightnessMiddle
import one.premier.icons.brightness.BrightnessMin
import one.premier.icons.media.IconsMedia

@Composable
internal fun BrightnessIndicator(brightness: Float) {

    // Only exactly 0 shows the minimum icon, 0.5 through 1 shows the maximum, and anything else,
    // such as values between 0 and 0.5, shows the middle one.
    val leftIcon = when (brightness) {
        0f -> IconsMedia.BrightnessMin
        in 0.5f..1f -> IconsMedia.BrightnessMax
        else -> IconsMedia.BrightnessMiddle
    }

    Row(
        modifier = Modifier.height(164.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Indicator(brightness, 1f)
        Spacer(Modifier.width(16.dp))

        // The icon has no content description and is centred vertically on its own, while the row
        // aligns its children to the top.
        Icon(
            leftIcon,
            null,
            Modifier.align(Alignment.CenterVertically),
            tint = PremierTheme.colors.colorIconContrast
        )
    }
}
