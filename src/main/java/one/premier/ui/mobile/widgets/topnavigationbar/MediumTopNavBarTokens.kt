/*
 * Supplies the sizes and theme text styles for the medium top navigation bar, implementing the
 * shared TopNavBarTokens contract. The plain values are constants. The typography functions and
 * the padding getter are composable and read PremierTheme or the device screen configuration, so
 * they can only be called during composition.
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
internal object MediumTopNavBarTokens : TopNavBarTokens {
    /**
     * minHeight and maxHeight differ by 32 dp here, unlike the small variant where both are 48 dp.
     */
    override val minHeight: Dp = 80.dp
    override val maxHeight: Dp = 112.dp
    override val iconSize: Dp = 48.dp
    override val iconPadding: PaddingValues = PaddingValues(12.dp)
    /**
     * Up to two title lines are allowed, against one in SmallTopNavBarTokens.
     */
    override val titleMaxLines: Int = 2
    override val buttonsTextMaxLines: Int = 1
    override val buttonsTextPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
    /**
     * Members declared only here, not in TopNavBarTokens, can be reached only through
     * MediumTopNavBarTokens itself, not through the interface type.
     */
    val actionBarHeight: Dp = 48.dp
    val actionBarPadding: PaddingValues = PaddingValues(horizontal = 4.dp)
    val titlePadding: PaddingValues = PaddingValues(horizontal = 16.dp)

    @Composable
    override fun titleTextTypography(): TextStyle = PremierTheme.typography.h1

    // Horizontal inset of the bar: none on phones, wider on larger screens
    override val padding: PaddingValues
        @Composable
        get() {
            // Reads the CompositionLocal on each access, so the result follows the current screen
            // configuration.
            return if(localDeviceScreenConfiguration.current.isMobile) PaddingValues(horizontal = 0.dp) else PaddingValues(horizontal = 16.dp)
        }

    @Composable
    override fun leftTextTypography(): TextStyle = PremierTheme.typography.paragraph

    @Composable
    override fun rightTextTypography(): TextStyle = PremierTheme.typography.buttonMedium
}
