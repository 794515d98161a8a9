/*
 * Draws the playback-speed settings icon with 24 dp of vertical padding and the theme's secondary
 * icon tint.
 */
package one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.player.PlaybackSpeedSettingsIcon

@Composable
fun PlaybackSpeedIconLambda() {
    // The padding and tint match the quality and subtitles icon composables in this package, so
    // the three icons are styled alike.
    PlaybackSpeedSettingsIcon(
        modifier = Modifier
            .padding(vertical = 24.dp),
        tint = PremierTheme.colors.colorIconSecondary
    )
}
