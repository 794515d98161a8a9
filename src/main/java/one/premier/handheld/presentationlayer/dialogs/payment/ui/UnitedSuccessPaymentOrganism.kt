/*
 * Shows a payment-success panel: an image loaded from the `image` model with rounded top corners,
 * then a centered resource title, the caller's `caption` and a full-width primary button that
 * calls `onSuccessClicked`. The composable keeps no state of its own. Its only input from the
 * composition is the tablet flag, which decides whether a drag handle is drawn over the image. The
 * 24dp top rounding matches the phone shape that `Dialog` gives its sheet.
 */
package one.premier.handheld.presentationlayer.dialogs.payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.features.billing.yoocassa.R
import one.premier.handheld.presentationlayer.dialogs.payment.ui.molecule.PaymentDialogHandle
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun UnitedSuccessPaymentOrganism(
    image: String,
    caption: String,
    onSuccessClicked: () -> Unit
) {
    // Read from the composition local on each recomposition, so the handle appears or disappears
    // if the device configuration reports a change.
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping the Box, not just the image, also rounds the handle's area, so nothing drawn
        // inside can show past the 24dp top corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // FillWidth scales the image to the full width and keeps its aspect ratio, so the
            // banner height follows the image. A null content description marks it as decorative
            // for accessibility services.
            AsyncImage(
                model = image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentScale = ContentScale.FillWidth
            )
            // The handle is declared after the image, so the Box draws it on top of the picture,
            // centered 16dp below the top edge.
            if (!isTablet) {
                PaymentDialogHandle(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 16.dp)
                        .wrapContentSize(),
                )
            }
        }
        AtomSpace(24.dp)
        // Only this inner column gets the horizontal billing margin, so the image above stays edge
        // to edge while the text and button are inset.
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.billing_margin_horizontal)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.subscription_united_success_title),
                color = PremierTheme.colorScheme.text,
                style = PremierTheme.legacyTypography.h1,
                textAlign = TextAlign.Center
            )
            AtomSpace(height = 12.dp)
            // The caption is shown exactly as the caller passes it, under the fixed title, in the
            // secondary text colour.
            Text(
                text = caption,
                color = PremierTheme.colorScheme.textSecondary,
                style = PremierTheme.legacyTypography.paragraph,
                textAlign = TextAlign.Center
            )
            AtomSpace(24.dp)
            // The click goes straight to the caller's lambda. This panel does not dismiss itself.
            Button(
                text = stringResource(id = R.string.cool),
                modifier = Modifier
                    .fillMaxWidth(),
                type = ButtonProperties.Type.Primary,
                state = ButtonProperties.State.Default,
                size = ButtonProperties.Size.M,
                onClick = onSuccessClicked
            )
            // The trailing space keeps the button off the bottom edge of the sheet.
            AtomSpace(24.dp)
        }
    }
}
