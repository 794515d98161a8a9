/*
 * Supplies a composable preview lambda that draws the bottom-left ad group in the unmuted volume
 * state with fixed sample counter and time labels.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.mobile.internal.adlayout.adgroup.BottomLeftViewGroupForPreview
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.viewmodel.AdMuteButtonViewModel

val BottomLeftPreviewLambda: @Composable (Modifier) -> Unit = { modifier ->
    BottomLeftViewGroupForPreview(
        modifier,
        AdMuteButtonViewModel.VolumeState.UnMuted,
        "1 из 2",
        "0:12",
    )
}
