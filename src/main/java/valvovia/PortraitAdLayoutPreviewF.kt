package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.renritec.adsdk.ui.mobile.internal.adlayout.adgroup.BottomLeftViewGroupForPreview
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.viewmodel.AdMuteButtonViewModel

/** Preview content of the bottom left ad group with muted sound. */
val portraitAdLayoutBottomLeftPreview: @Composable (Modifier) -> Unit = { modifier ->
    BottomLeftViewGroupForPreview(
        modifier,
        AdMuteButtonViewModel.VolumeState.Muted,
        "2 \u0438\u0437 4",
        "0:33"
    )
}
