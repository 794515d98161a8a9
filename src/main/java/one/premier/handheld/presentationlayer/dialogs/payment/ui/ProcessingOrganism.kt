/*
 * Renders a centered loading view for a payment flow. It shows an animated dots indicator and,
 * optionally, a title and a secondary caption taken from billing string resources and styled with
 * theme colors and typography.
 */
package one.premier.handheld.presentationlayer.dialogs.payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.features.billing.yoocassa.R
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.uikit.presentationlayer.animation.DotsProgressIndicator

@Composable
internal fun ProcessingOrganism(
    withPadding: Boolean = true
) {
    // The 330 dp minimum height keeps the block from shrinking to the indicator's size, and Center
    // arrangement places the children in the middle of that height. The horizontal margin comes
    // from the billing dimension resource.
    Column(
        modifier = Modifier
            .heightIn(min = 330.dp)
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.billing_margin_horizontal)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        DotsProgressIndicator()

        // Passing false leaves only the dots indicator, with no spacer or text.
        if (withPadding) {
            AtomSpace(15.dp)
            Text(
                text = stringResource(id = R.string.subscription_progress_title),
                color = PremierTheme.colorScheme.text,
                style = PremierTheme.typography.heading4
            )

            // The 2 dp gap keeps the caption close under the title.
            AtomSpace(2.dp)
            Text(
                text = stringResource(id = R.string.subscription_progress_caption2),
                color = PremierTheme.colorScheme.textSecondary,
                style = PremierTheme.typography.body3
            )
        }
    }
}
