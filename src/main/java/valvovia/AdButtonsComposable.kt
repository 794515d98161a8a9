package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renritec.adsdk.ui.mobile.internal.view.adskipbutton.composable.AdSkipButtonInternal
import ru.renritec.adsdk.ui.mobile.internal.view.disableadsbutton.composable.DisableAdsButtonInternal

/**
 * Composable с кнопками пропуска и отключения рекламы
 */
internal object AdButtonsComposable {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // Stacks the buttons 12 dp apart, aligned to the end edge.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.End
        ) {
            // The skip button is placed above the disable-ads button. It receives an empty
            // modifier of its own.
            AdSkipButtonInternal(Modifier, 0L)
            DisableAdsButtonInternal()
        }
    }
}
