/*
 * Stacks an ad skip button above caller-supplied content in a column aligned to the end edge, with
 * 12 dp between them.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
internal fun PortraitAdSkipLayout(
    modifier: Modifier,
    player: Player,
    content: @Composable (modifier: Modifier) -> Unit
) {
    // Alignment.End pushes both the button and the fixed-height content against the trailing edge
    // of the column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.End
    ) {
        AdSkipButton(
            modifier = Modifier,
            viewModel = viewModel(factory = AdSkipButtonViewModel.Factory(player))
        )

        // The content height is fixed to the big button height; the caller's modifier applies
        // only to the Column.
        content(
            Modifier.requiredHeight(Size.bigButtonHeight)
        )
    }
}
