/*
 * Holds the fixed per-size dimensions and per-type logo data that ButtonLogo reads while
 * composing. Size selects container height, icon height, horizontal padding and corner radius.
 * Type selects the vector icon and its width-to-height ratio. M and L share icon height and
 * padding and differ only in container height and nothing else.
 */
package one.premier.ui_mobile.molecules.buttonlogo

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.icons.banklogos.IconsBankLogos
import one.premier.icons.banklogos.sberpay.sberPay
import one.premier.icons.banklogos.sbp.Sbp04
import one.premier.ui_core.atoms.Rounding

@Immutable
object ButtonLogoTokens {
    /**
     * The icon is vertically centered, leaving (container − icon) / 2 on each side. That gives 4dp
     * for S (32 − 24) and M (40 − 32), and 8dp for L (48 − 32).
     */
    private val smallContainerHeight = 32.dp
    private val mediumContainerHeight = 40.dp
    private val largeContainerHeight = 48.dp

    private val smallIconHeight = 24.dp
    private val mediumIconHeight = 32.dp
    private val largeIconHeight = 32.dp

    /**
     * Added on both sides. Without a caller-set width, the button is icon width plus twice this
     * value: S with SBP gives 24 × 1.84 + 40 = 84.16dp.
     */
    private val smallIconHorizontalPadding = 20.dp
    private val mediumIconHorizontalPadding = 24.dp
    private val largeIconHorizontalPadding = 24.dp

    @Stable
    fun containerHeight(size: ButtonLogoProperties.Size): Dp {
        return when(size) {
            ButtonLogoProperties.Size.S -> smallContainerHeight
            ButtonLogoProperties.Size.M -> mediumContainerHeight
            ButtonLogoProperties.Size.L -> largeContainerHeight
        }
    }

    @Stable
    fun iconHeight(size: ButtonLogoProperties.Size): Dp = when(size) {
        ButtonLogoProperties.Size.S -> smallIconHeight
        ButtonLogoProperties.Size.M -> mediumIconHeight
        ButtonLogoProperties.Size.L -> largeIconHeight
    }

    @Stable
    fun iconHorizontalPadding(size: ButtonLogoProperties.Size): Dp = when(size) {
        ButtonLogoProperties.Size.S -> smallIconHorizontalPadding
        ButtonLogoProperties.Size.M -> mediumIconHorizontalPadding
        ButtonLogoProperties.Size.L -> largeIconHorizontalPadding
    }

    /**
     * S uses the smaller XS3 rounding, while M and L share XS2.
     */
    @Stable
    fun cornerRadius(size: ButtonLogoProperties.Size): Dp {
        return when(size) {
            ButtonLogoProperties.Size.S -> Rounding.XS3
            ButtonLogoProperties.Size.M -> Rounding.XS2
            ButtonLogoProperties.Size.L -> Rounding.XS2
        }
    }

    @Stable
    fun iconAspectRatio(type: ButtonLogoProperties.Type): Float {
        return when(type) {
            ButtonLogoProperties.Type.SberPay -> 2.1f
            ButtonLogoProperties.Type.SBP -> 1.84f
        }
    }

    @Stable
    fun icon(type: ButtonLogoProperties.Type): ImageVector {
        return when (type) {
            ButtonLogoProperties.Type.SberPay -> IconsBankLogos.sberPay
            ButtonLogoProperties.Type.SBP -> IconsBankLogos.Sbp04
        }

    }

}
