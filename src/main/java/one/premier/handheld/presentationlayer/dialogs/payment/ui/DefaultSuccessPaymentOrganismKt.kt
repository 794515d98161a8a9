/*
 * Shows a payment success screen: a done icon, a fixed success title, the caller's caption and a
 * full-width button that calls onSuccessClicked. An outer column centres everything horizontally.
 * A nested column applies the billing horizontal margin, so only the texts and the button are
 * inset and the icon is not. Fixed spacers of 24, 12, 24 and 24 dp set the vertical rhythm.
 */
package one.premier.handheld.presentationlayer.dialogs.payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun DefaultSuccessPaymentOrganism(
    caption: String,
    onSuccessClicked: () -> Unit,
) {
    // Children stack from the top, and the 8 dp top padding is the only space above the icon.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is a fixed 76 dp square centred in its bounds, so its size does not depend on
        // the caption.
        AtomImage(
            modifier = Modifier.size(76.dp),
            model = R.drawable.ic_alert_done,
            alignment = Alignment.Center,
        )

        // Проверить скрин на девайсе + сделать наметку в фигме
        AtomSpace(height = 24.dp)

        // The horizontal inset comes from a dimension resource, so it can change per resource
        // configuration without editing this layout.
        Column(
            modifier =
                Modifier.padding(
                    horizontal =
                        dimensionResource(one.premier.features.billing.yoocassa.R.dimen.billing_margin_horizontal),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is a fixed resource string; only the caption below varies with the call.
            Text(
                text = stringResource(one.premier.features.billing.yoocassa.R.string.subscription_united_success_title),
                color = PremierTheme.colorScheme.text,
                style = PremierTheme.legacyTypography.h1,
                textAlign = TextAlign.Center,
            )

            AtomSpace(height = 12.dp)

            // The caption is shown exactly as given, centred, in the secondary text colour and a
            // smaller paragraph style than the title.
            Text(
                text = caption,
                color = PremierTheme.colorScheme.textSecondary,
                style = PremierTheme.legacyTypography.paragraph,
                textAlign = TextAlign.Center,
            )

            AtomSpace(height = 24.dp)

            // The label is a fixed resource string, and onSuccessClicked is passed straight
            // through, so this composable holds no state of its own.
            Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(one.premier.features.billing.yoocassa.R.string.cool),
                state = ButtonProperties.State.Default,
                size = ButtonProperties.Size.M,
                type = ButtonProperties.Type.Primary,
                onClick = onSuccessClicked,
            )

            // The trailing spacer leaves 24 dp below the button inside the inset column.
            AtomSpace(height = 24.dp)
        }
    }
}
