/*
 * Renders the bottom-left ad overlay group with fixed sample values: unmuted volume, a static
 * break-position label and a 0:12 duration.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.mobile.internal.adlayout.adgroup.BottomLeftViewGroupForPreview
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.viewmodel.AdMuteButtonViewModel

@Suppress("FunctionNaming")
@Composable
internal fun PortraitAdLayoutPreview(modifier: Modifier) {
    BottomLeftViewGroupForPreview(
        modifier = modifier,
        muteButtonState = AdMuteButtonViewModel.VolumeState.UnMuted,
        adBreakPosition = "1 из 2",
        adDuration = "0:12"
    )
}
