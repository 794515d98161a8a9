/*
 * Holds the card's fixed dimensions and its text length limits. When there is no logo, the header
 * and subheader limits double: header goes from 25 to 50 characters and subheader from 35 to 70.
 */
package one.premier.ui_mobile.organisms.benefitcard

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import one.premier.ui_mobile.tokens.resolution.Resolution

/**
 * Tokens for the [BenefitCard].
 */
internal object BenefitCardTokens {

    @Stable
    fun size(resolution: Resolution) = when (resolution) {
        // R_360 gives 284×400 dp. Every other resolution gets the wider 468×400 dp, and the height
        // is always 400 dp.
        Resolution.R_360 -> DpSize(284.dp, 400.dp)
        else -> DpSize(468.dp, 400.dp)
    }

    fun headerMaxChars(withoutLogo: Boolean) = if (withoutLogo) {
        HEADER_MAX_CHARS_WITHOUT_LOGO
    } else {
        HEADER_MAX_CHARS
    }

    fun subheaderMaxChars(withoutLogo: Boolean) = if (withoutLogo) {
        SUBHEADER_MAX_CHARS_WITHOUT_LOGO
    } else {
        SUBHEADER_MAX_CHARS
    }

    val LOGO_SIZE = 48.dp

    const val HEADER_MAX_CHARS = 25
    const val SUBHEADER_MAX_CHARS = 35
    const val HEADER_MAX_CHARS_WITHOUT_LOGO = 50
    const val SUBHEADER_MAX_CHARS_WITHOUT_LOGO = 70
    const val MORE_INFO_MAX_CHARS = 35
}
