/*
 * Lays out ad controls in a horizontal row, with the caller's content followed by a skip button.
 * They are spaced 12 dp apart and centred vertically. The skip button's view model is built from
 * the given player.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.Player
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Size
import ru.renritec.adsdk.ui.mobile.internal.view.adskipbutton.composable.AdSkipButton
import ru.renritec.adsdk.ui.mobile.internal.view.adskipbutton.viewmodel.AdSkipButtonViewModel

@Composable
internal fun LandscapeAdLayoutContent(
    modifier: Modifier,
    player: Player,
    content: @Composable (Modifier) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // requiredHeight forces the content to the big button height even when the row's
        // constraints differ.
        content(Modifier.requiredHeight(Size.bigButtonHeight))
        // viewModel returns the instance already held by the current store owner, so the factory
        // and player are used only when it is first created.
        AdSkipButton(
            modifier = Modifier,
            viewModel = viewModel<AdSkipButtonViewModel>(
                factory = AdSkipButtonViewModel.Factory(player)
            )
        )
    }
}
