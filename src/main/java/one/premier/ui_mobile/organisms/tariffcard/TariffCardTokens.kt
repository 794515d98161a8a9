/*
 * Gathers tariff card dimensions and text styles in one object. Fixed values are plain properties.
 * Values that depend on size are functions that map each TariffCardProperties.Size to a concrete
 * value through when expressions with no else branch, so adding a size makes every mapping fail to
 * compile until it is extended. termTimeTextStyle reads PremierTheme and therefore needs a
 * composition.
 */
package one.premier.ui_mobile.organisms.tariffcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.badge.BadgeProperties
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
public object TariffCardTokens {
    public val tariffCardWidthM: Dp = 308.dp

    public val smallSkeletonHeight: Dp = 32.dp

    /**
     * Minimum height of the alert row in InfoBlock, which matches one 16 dp icon plus a little
     * room for the text.
     */
    public val errorMinHeightS: Dp = 20.dp

    public val imageSizeS: DpSize = DpSize(100.dp, 124.dp)

    public val imageSizeM: DpSize = DpSize(172.dp, 204.dp)

    public const val CARD_INFO_TEXT_MAX_LINES: Int = 2

    @Stable
    public fun badgeSize(size: TariffCardProperties.Size): BadgeProperties.Size {
        return when (size) {
            TariffCardProperties.Size.S -> BadgeProperties.Size.S
            TariffCardProperties.Size.M -> BadgeProperties.Size.M
        }
    }

    /**
     * Vertical gap between the card and the info block below it, which grows from S to M.
     */
    @Stable
    public fun cardToInfoSpace(size: TariffCardProperties.Size): Dp =
        when (size) {
            TariffCardProperties.Size.S -> Padding.x4
            TariffCardProperties.Size.M -> Padding.x6
        }

    @Stable
    public fun priceToAddSpace(size: TariffCardProperties.Size): Dp =
        when (size) {
            TariffCardProperties.Size.S -> Padding.x2
            TariffCardProperties.Size.M -> Padding.x4
        }

    @Stable
    public fun tariffCardHeight(size: TariffCardProperties.Size): Dp =
        when (size) {
            TariffCardProperties.Size.S -> 200.dp
            TariffCardProperties.Size.M -> 320.dp
        }

    public const val INFO_TITLE_TEXT_MAX_LINES: Int = 1
    public const val INFO_DESCRIPTION_TEXT_MAX_LINES: Int = 2

    /**
     * The M card uses the larger heading2 and the S card heading4; it is read-only because it only
     * reads theme values.
     */
    @Composable
    @ReadOnlyComposable
    @Stable
    public fun termTimeTextStyle(size: TariffCardProperties.Size): TextStyle {
        return when (size) {
            TariffCardProperties.Size.S -> PremierTheme.typography.heading4
            TariffCardProperties.Size.M -> PremierTheme.typography.heading2
        }
    }
}
