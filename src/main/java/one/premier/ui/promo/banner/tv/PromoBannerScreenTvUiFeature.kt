/*
 * Declares a Compose entry point taking a promo banner state and a callback; implementations
 * decide how rendering happens.
 */
package one.premier.ui.promo.banner.tv

import androidx.compose.runtime.Composable
import one.premier.ui.promo.banner.tv.entity.PromoBannerState

public interface PromoBannerScreenTvUiFeature {
    @Composable
    public fun Content(
        promoBannerState: PromoBannerState,
        onBannerFocused: () -> Unit,
    )
}
