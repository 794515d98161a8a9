/*
 * Renders the cancel-trial prompt from a CancelTrialSubscriptionState as one centered column: a
 * title, a secondary-colored description, a stay-subscribed button, a ghost cancel button and a
 * bottom spacer. Both clicks go straight to the caller's callbacks, with no logic here. Only the
 * tablet flag changes the layout.
 */
package one.premier.features.canceltrial.handheld.canceltrial

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import one.premier.features.canceltrial.presentation.stores.CancelTrialSubscriptionState
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun CancelTrialSubscriptionContent(
    state: State<CancelTrialSubscriptionState>,
    onApproveButtonClick: () -> Unit,
    onCancelButtonClick: () -> Unit,
) {
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet
    // Reading the State here ties this composable to it, so any new state recomposes the whole
    // column with fresh texts.
    val value = state.value

    // Tablets get 55dp on each side. Phones wrap the width first and then add 32dp on each side.
    val modifier = Modifier.run {
        if (isTablet) padding(horizontal = 55.dp)
        else wrapContentWidth().padding(horizontal = 32.dp)
    }
    // This is the gap under the cancel button: 44dp on tablets, 24dp on phones.
    val spacerHeight = if (isTablet) 44.dp else 24.dp

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = value.title,
            modifier = Modifier.fillMaxWidth(),
            style = PremierTheme.typography.heading1,
            textAlign = TextAlign.Center,
        )

        Text(
            text = value.description,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            style = PremierTheme.typography.body2,
            color = PremierTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
        )

        // The filled button shows the stay-subscribed text and fires the approve callback, so
        // approving here means keeping the subscription.
        Button(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            text = value.staySubscribedButtonText,
            onClick = onApproveButtonClick,
        )

        // The ghost style makes cancelling the visually weaker choice, 16dp under the stay button.
        Button(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            text = value.cancelSubscriptionButtonText,
            type = ButtonProperties.Type.Ghost,
            onClick = onCancelButtonClick
        )

        // The spacer keeps the buttons off the bottom edge of the dialog.
        Spacer(modifier = Modifier.height(spacerHeight))
    }
}
