/*
 * Draws the downloads screen's subscription panel from a DownloadSubscriptionViewState. It shows a
 * spinner while Pending, a renewal message with a button when Visible, and nothing for any other
 * state. Content sits centred in a full-size column padded on all sides. The button only invokes
 * the supplied callback, and this composable keeps no state of its own.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import one.premier.features.downloads.ui_handheld.profile_downloads.R
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.subscription.entity.DownloadSubscriptionViewState
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.spinner.Spinner
import one.premier.ui_mobile.atoms.spinner.SpinnerProperties
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun DownloadSubscriptionOrganism(
    uiState: DownloadSubscriptionViewState,
    isCompact: Boolean,
    onSubscriptionButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Padding.x8),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Any state other than Pending or Visible falls to the else branch and leaves the column
        // empty, so a newly added state shows nothing until it gets its own branch here.
        when (uiState) {
            is DownloadSubscriptionViewState.Pending -> {
                Spinner(
                    size = SpinnerProperties.Size.M,
                )
            }

            is DownloadSubscriptionViewState.Visible -> {
                Text(
                    text = stringResource(R.string.downloads_screen_subscription_message),
                    color = PremierTheme.colorScheme.text,
                    style = PremierTheme.typography.caption2,
                )

                // The button is stacked below the message; the column's centred alignment keeps a
                // fixed-width button horizontally centred.
                Button(
                    modifier = Modifier
                        .run { if (isCompact) width(360.dp) else fillMaxWidth() }
                        .padding(top = Padding.x8),
                    text = stringResource(R.string.downloads_screen_renew_subscription),
                    type = ButtonProperties.Type.Primary,
                    size = ButtonProperties.Size.M,
                    onClick = onSubscriptionButtonClick,
                )
            }

            else -> Unit
        }
    }
}
