/*
 * Renders a Compose preview of the bottom-left ad overlay group, with the volume shown as muted
 * and fixed sample counter and time text.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.mobile.internal.adlayout.adgroup.BottomLeftViewGroupForPreview
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.viewmodel.AdMuteButtonViewModel

@Composable
fun LandscapeAdPreviewLambda(modifier: Modifier) {
    BottomLeftViewGroupForPreview(
        modifier,
        AdMuteButtonViewModel.VolumeState.Muted,
        "2 из 4",
        "0:33",
    )
}
