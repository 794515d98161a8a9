/*
 * Supplies sizes and theme text styles for the small top navigation bar, implementing
 * TopNavBarTokens alongside the medium variant. Besides the shared contract, it exposes extra
 * spacing, padding and logo-height constants for search, profile and logo layouts, which can be
 * reached only through this object's type. The padding getter and rightTextTypography read the
 * device screen configuration during composition, so phones and larger screens get different
 * insets and button styles.
 */
package one.premier.ui.mobile.widgets.topnavigationbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui.core.localcomposition.localDeviceScreenConfiguration
import one.premier.ui.mobile.theme.PremierTheme

@Immutable
internal object SmallTopNavBarTokens : TopNavBarTokens {
    /**
     * minHeight equals maxHeight, so this bar keeps a single 48 dp height.
     */
    override val minHeight: Dp = 48.dp
    override val maxHeight: Dp = 48.dp
    override val iconSize: Dp = 48.dp
    override val iconPadding: PaddingValues = PaddingValues(12.dp)
    override val titleMaxLines: Int = 1
    override val buttonsTextMaxLines: Int = 1
    override val buttonsTextPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
    val searchNavBarPadding: PaddingValues = PaddingValues(end = 16.dp)
    val profileAndLogoNavBarPadding: PaddingValues = PaddingValues(horizontal = 12.dp)
    val containerSpacing: Dp = 12.dp
    val leftTitleSpacing: Dp = 12.dp
    val profileContainerPadding: PaddingValues = PaddingValues(4.dp)
    val profileIconPadding: PaddingValues = PaddingValues(8.dp)
    val logoHeight: Dp = 16.dp
    val searchIconPadding: PaddingValues = PaddingValues(14.dp)

    @Composable
    override fun titleTextTypography(): TextStyle = PremierTheme.typography.h3

    // Horizontal inset of the bar: narrow on phones, wider on larger screens
    override val padding: PaddingValues
        @Composable
        get() {
            return if(localDeviceScreenConfiguration.current.isMobile) PaddingValues(horizontal = 4.dp) else PaddingValues(horizontal = 20.dp)
        }

    @Composable
    override fun leftTextTypography(): TextStyle = PremierTheme.typography.paragraph

    @Composable
    override fun rightTextTypography(): TextStyle {
        // Phones get buttonSmall for the right-side text. Other screens get buttonMedium, which
        // the medium bar uses in every case.
        return if (localDeviceScreenConfiguration.current.isMobile)
            PremierTheme.typography.buttonSmall
        else
            PremierTheme.typography.buttonMedium
    }
}
