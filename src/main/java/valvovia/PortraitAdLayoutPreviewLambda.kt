/*
 * Holds a composable preview body that draws the ad layout's bottom-left group in the unmuted
 * volume state with fixed sample strings, applying the modifier the caller passes in.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.mobile.internal.adlayout.adgroup.BottomLeftViewGroupForPreview
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.viewmodel.AdMuteButtonViewModel

object PortraitAdLayoutPreviewLambda {

    val content: @Composable (Modifier) -> Unit = { modifier ->
        val state = AdMuteButtonViewModel.VolumeState.UnMuted

        BottomLeftViewGroupForPreview(
            modifier,
            state,
            "1 из 2",
            "0:12",
        )
    }
}
