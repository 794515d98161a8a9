/*
 * Renders the body of the thanks-for-staying dialog: a centred title, a full-width button 24dp
 * below it, and a bottom gap. Padding and the gap size depend on whether the device is a tablet.
 * Reading the state value here makes a new title or button text recompose the body. The button
 * click goes straight to the caller's callback.
 */
package one.premier.features.canceltrial.handheld.thanksforstaysubs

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
import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedState
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun ThanksForStaySubscribedContent(
    state: State<ThanksForStaySubscribedState>,
    onButtonClick: () -> Unit
) {
    // The tablet flag from the composition local sets both the horizontal padding and the size of
    // the bottom gap.
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet
    val body = state.value
    // Tablets pad 55dp on each side. Phones first wrap the column to its content width and then
    // pad 32dp on each side.
    val modifier = if (isTablet) Modifier
        .padding(horizontal = 55.dp)
    else Modifier
        .wrapContentWidth()
        .padding(horizontal = 32.dp)
    // The gap below the button is 44dp on a tablet and 24dp on a phone.
    val mediumSpacer = if (isTablet) 44.dp else 24.dp

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title fills the width so that centre alignment applies across the whole column.
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = body.title,
            style = PremierTheme.typography.heading1,
        )

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            text = body.buttonText,
            onClick = onButtonClick,
        )

        // The trailing spacer leaves room below the button at the bottom of the column.
        Spacer(modifier = Modifier.height(mediumSpacer))
    }
}
