/*
 * Sends one UpdateBannerOrientation action per banner in the current pager state, each carrying
 * the banner's position and the current landscape flag.
 */
package one.premier.features.onboardings.impl.presentation.banner.mobile

import androidx.compose.runtime.State
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

internal class UpdateOrientationsLambda(
    private val state: State<BannerCommunicationPagerState>,
    private val onAction: (BannerCommunicationPagerAction) -> Unit,
    private val configuration: DeviceScreenConfiguration,
) {
    suspend operator fun invoke() {
        // state.value is read once. An empty banners list sends nothing, and banners added after
        // this read are not updated.
        state.value.banners.forEachIndexed { index, _ ->
            onAction(
                BannerCommunicationPagerAction.UpdateBannerOrientation(
                    index = index,
                    isLandscape = configuration.isLandscape
                )
            )
        }
    }
}
