/*
 * Draws the bottom-left ad view group for previewing, with a muted volume state and two fixed text
 * values.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.renritec.adsdk.ui.mobile.internal.adlayout.adgroup.BottomLeftViewGroupForPreview
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.viewmodel.AdMuteButtonViewModel

@Composable
internal fun LandscapeAdLayoutPreview(modifier: Modifier) {
    BottomLeftViewGroupForPreview(
        modifier,
        AdMuteButtonViewModel.VolumeState.Muted,
        "2 из 4",
        "0:33",
    )
}
