/*
 * Shows one icon button that reflects the ad's mute state and forwards clicks to the view model.
 * AdMuteButton collects the view model's state as Compose state and passes plain values to
 * AdMuteButtonInternal. The internal function only picks the icon, so it can be used without a
 * view model.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.composable

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.mobile.R
import ru.renritec.adsdk.ui.mobile.internal.uikit.IconButton
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.viewmodel.AdMuteButtonViewModel

@Composable
internal fun AdMuteButton(
    modifier: Modifier = Modifier,
    viewModel: AdMuteButtonViewModel,
) {
    val buttonState = viewModel.buttonState.collectAsState()
    AdMuteButtonInternal(
        modifier = modifier,
        state = buttonState.value,
        onClick = viewModel::onClick,
    )
}

@Composable
internal fun AdMuteButtonInternal(
    modifier: Modifier = Modifier,
    state: AdMuteButtonViewModel.VolumeState,
    onClick: () -> Unit = {},
) {
    // This when is used as a value with no else branch, so it must cover every VolumeState case.
    val iconRes = when (state) {
        is AdMuteButtonViewModel.VolumeState.Muted -> {
            mutedIconRes
        }

        is AdMuteButtonViewModel.VolumeState.UnMuted -> {
            unmutedIconRes
        }
    }
    IconButton(
        modifier = modifier,
        appiumButtonTag = "ad_mute_unmute_button",
        iconRes = iconRes,
        onClick = onClick,
    )
}

@DrawableRes
private val mutedIconRes: Int = R.drawable.adsdk_ic_muted_24dp

@DrawableRes
private val unmutedIconRes: Int = R.drawable.adsdk_ic_unmuted_24dp
