/*
 * Exposes a composable lambda that draws the bottom-left ad group preview from fixed sample
 * values.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.mobile.internal.adlayout.adgroup.BottomLeftViewGroupForPreview
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.viewmodel.AdMuteButtonViewModel

// Preview of the bottom-left ad group with muted volume.
object AdMuteButtonPreviewComposable {

    /**
     * Only the modifier comes from the caller; the volume state and both strings are constants.
     */
    val content: @Composable (Modifier) -> Unit = { modifier ->
        BottomLeftViewGroupForPreview(modifier, AdMuteButtonViewModel.VolumeState.Muted, "2 из 4", "0:33")
    }
}
