package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.media3.common.Player
import ru.renritec.adsdk.ui.mobile.internal.adlayout.adgroup.BottomLeftViewGroup

/**
 * Bottom-left content slot of the ad layouts.
 * [variant] 0 is used by the landscape layout, any other value by the portrait layout.
 */
class AdLayoutContentLambda(
    private val player: Player,
    private val variant: Int
) {

    /**
     * The same BottomLeftViewGroup is rendered for the given player, and the caller's modifier is
     * passed through unchanged.
     */
    @Composable
    operator fun invoke(modifier: Modifier) {
        BottomLeftViewGroup(
            modifier = modifier,
            player = player
        )
    }
}
