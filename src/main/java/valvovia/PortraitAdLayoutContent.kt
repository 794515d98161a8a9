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
 * Stacks the skip and disable-ads buttons right-aligned, 12 dp apart; the caller's modifier
 * applies only to the Column.
 */
val PortraitAdLayoutContent: @Composable (Modifier) -> Unit = { modifier ->
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.End
    ) {
        AdSkipButtonInternal(Modifier, 12L)
        DisableAdsButtonInternal()
    }
}
