/*
 * Shows a full-screen, centred error state: an alert icon, a title, a description and one refresh
 * button, stacked with fixed gaps. The title and description default to string resources and can
 * be replaced by the caller. The button's click goes straight to onActionClick. The focus
 * requester is attached to the button so the caller can move focus onto it.
 */
package one.premier.composeatomic.tv.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.uikit.R
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.ui.core.widgets.rememberFocusRequester
import one.premier.composeatomic.tv.buttons.ButtonSmall
import one.premier.composeatomic.tv.uilib2.typography.H1
import one.premier.composeatomic.tv.uilib2.typography.Paragraph
import one.premier.icons.modal3d.IconsModal3D
import one.premier.icons.modal3d.Alert

@Composable
fun TechnicalBreakPage(
    modifier: Modifier = Modifier,
    onActionClick: () -> Unit,
    actionFocusRequester: FocusRequester = rememberFocusRequester(),
    title: String = stringResource(R.string.error_technical_break),
    description: String = stringResource(R.string.error_technical_break_description),
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description makes accessibility services treat the icon as decorative.
        Image(
            imageVector = IconsModal3D.Alert,
            contentDescription = null,
            modifier = Modifier.size(60.dp).padding(4.dp)
        )
        AtomSpace(height = 20.dp)

        H1(
            text = title,
            textAlign = TextAlign.Center
        )

        AtomSpace(height = 20.dp)
        // The description uses the same 596 dp width as the button, so both line up under the
        // title.
        Paragraph(
            text = description,
            modifier = Modifier.width(596.dp),
            align = TextAlign.Center
        )

        AtomSpace(height = 24.dp)
        // The 596 dp width minus 195 dp of padding on each side leaves 206 dp for the button
        // itself, centred under the description.
        ButtonSmall(
            modifier = Modifier
                .width(596.dp)
                .padding(horizontal = 195.dp)
                .focusRequester(actionFocusRequester),
            text = stringResource(R.string.action_refresh_page),
            onClick = onActionClick
        )
    }
}
