/*
 * Draws one of three small banner layouts inside a BoxWithConstraints, chosen by a Resolution.
 * Every banner argument is stored at construction; invoke takes the constraints scope and forwards
 * the arguments unchanged to the layout that matches the resolution. It also passes a height that
 * calculateBannerHeight computes from that resolution and the scope's maxWidth.
 */
package valvovia

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import one.premier.features.onboardings.impl.presentation.small_banner.mobile.SmallBanner1024
import one.premier.features.onboardings.impl.presentation.small_banner.mobile.SmallBanner360
import one.premier.features.onboardings.impl.presentation.small_banner.mobile.SmallBanner720
import one.premier.features.onboardings.impl.presentation.small_banner.mobile.calculateBannerHeight
import one.premier.ui_mobile.legacy.widgets.button.ButtonParams
import one.premier.ui_mobile.tokens.resolution.Resolution

/**
 * Implements the composable BoxWithConstraintsScope receiver lambda type, so an instance can be
 * passed wherever such a content lambda is expected.
 */
class BannerSizeContent(
    val resolution: Resolution,
    val modifier: Modifier,
    val titleModifier: Modifier,
    val title: String,
    val description: String,
    val button: String,
    val buttonParams: ButtonParams,
    val onButtonClick: () -> Unit,
    val onRequestImageLoading: (BannerImage) -> Unit,
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        when (resolution) {
            // The height is recomputed from scope.maxWidth on every invocation, so it follows
            // changes in the available width; each branch passes its own resolution so the height
            // matches the drawn layout.
            Resolution.R_1024 -> SmallBanner1024(
                modifier,
                calculateBannerHeight(Resolution.R_1024, scope.maxWidth),
                titleModifier,
                title,
                description,
                button,
                buttonParams,
                onButtonClick,
                onRequestImageLoading,
            )
            Resolution.R_720 -> SmallBanner720(
                modifier,
                calculateBannerHeight(Resolution.R_720, scope.maxWidth),
                titleModifier,
                title,
                description,
                button,
                buttonParams,
                onButtonClick,
                onRequestImageLoading,
            )
            Resolution.R_360 -> SmallBanner360(
                modifier,
                calculateBannerHeight(Resolution.R_360, scope.maxWidth),
                titleModifier,
                title,
                description,
                button,
                buttonParams,
                onButtonClick,
                onRequestImageLoading,
            )
        }
    }
}
