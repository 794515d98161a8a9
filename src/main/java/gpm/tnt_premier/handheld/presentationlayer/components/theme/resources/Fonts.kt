/*
 * Wraps bundled font resources in Compose FontFamily values, each holding a single Font; only
 * roboto states its weight, while the others rely on Font's default Normal weight.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.theme.resources

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import gpm.tnt_premier.R

internal val roboto = FontFamily(
    Font(R.font.roboto, FontWeight.Normal)
)

internal val rubikMedium = FontFamily(
    Font(R.font.rubik_medium)
)

internal val sfProTextRegular = FontFamily(
    Font(R.font.sf_pro_text_regular)
)

internal val sfProTextMedium = FontFamily(
    Font(R.font.sf_pro_text_medium)
)
