/*
 * A preview composable that renders the ad layout's bottom-left group with the volume unmuted and
 * fixed sample strings for the counter and time labels.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.mobile.internal.adlayout.adgroup.BottomLeftViewGroupForPreview
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.viewmodel.AdMuteButtonViewModel

@Composable
private fun Lambda6(modifier: Modifier) {
    BottomLeftViewGroupForPreview(
        modifier,
        AdMuteButtonViewModel.VolumeState.UnMuted,
        "1 из 2",
        "0:12"
    )
}
