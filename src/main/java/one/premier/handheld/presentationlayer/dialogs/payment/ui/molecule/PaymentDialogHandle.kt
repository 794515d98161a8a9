/*
 * Draws the handle bar for payment dialogs: a line drawable sized to its own content and tinted
 * with the theme's secondary icon colour. It has no content description, and any placement comes
 * from the caller's modifier.
 */
package one.premier.handheld.presentationlayer.dialogs.payment.ui.molecule

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

import one.premier.composeatomic.mobile.R
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun PaymentDialogHandle(
    modifier: Modifier = Modifier
) {
    Image(
        painter = painterResource(id = R.drawable.ic_line),
        contentDescription = null,
        modifier = modifier.wrapContentSize(),
        colorFilter = ColorFilter.tint(PremierTheme.colorScheme.iconSecondary),
    )
}
