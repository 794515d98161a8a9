package one.premier.handheld.presentationlayer.compose.templates.notifications

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Full-width placeholder row of the notifications list while it loads: a rounded block of the given
 * height with the design-system shimmer, in the same corner radius as the list's buttons.
 */
@Composable
internal fun RoundedNotificationButtonShimmer(height: Dp) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(Rounding.XS2))
            .shimmerEffect(rememberShimmerEffect(PremierTheme.colorScheme.bgSecondary))
    )
}
