/*
 * Places the disable-ads button and the ad skip button in one row, 12 dp apart and vertically
 * centred.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.renritec.adsdk.ui.mobile.internal.view.adskipbutton.composable.AdSkipButtonInternal
import ru.renritec.adsdk.ui.mobile.internal.view.disableadsbutton.composable.DisableAdsButtonInternal

@Composable
internal fun AdControlsRow(
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Start-to-end order follows call order, so the disable-ads button sits before the skip
        // button.
        DisableAdsButtonInternal()
        // Uses a fresh modifier, so the row's modifier applies only to the row.
        AdSkipButtonInternal(Modifier, 0L)
    }
}
