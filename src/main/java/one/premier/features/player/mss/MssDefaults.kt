package one.premier.features.player.mss

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Sizes shared by the molecules of the series dialog.
 */
internal object MssDefaults {

    /**
     * Padding around a season chip's text: with 20 dp of text the chip is 32 dp high.
     */
    val MssSeasonTextPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp)

    val MssSeasonChipShape = RoundedCornerShape(8.dp)

    val MssEpisodeShape = RoundedCornerShape(12.dp)

    val MssPosterWidth = 128.dp
}
