/*
 * Lays out the unsubscribe dialog body as a centered column of icon, title, description and
 * button, each drawn only when its view-state value is present. The isWide flag switches between
 * fixed widths and widths that wrap or fill, and it also sets the bottom gap. Pending mode hides
 * the icon and puts the button in the skeleton state. The caller's click handler goes straight to
 * the button.
 */
package one.premier.ui.unsubscribe.impl.ui.view.organism

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import one.premier.feature.unsubscribe.entity.DialogMode
import one.premier.ui.unsubscribe.impl.ui.view.UnsubscribeDialogViewState
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun UnsubscribeDialogContent(
    viewState: UnsubscribeDialogViewState,
    isWide: Boolean,
    onButtonClick: () -> Unit
) {
    // In the wide layout the column is a fixed 320 dp; otherwise it wraps its content and keeps 32
    // dp on each side.
    val baseModifier = if(isWide) Modifier.width(320.dp) else Modifier.wrapContentWidth().padding(horizontal = 32.dp)
    // Text blocks are 10 dp narrower than the wide column; in the narrow layout they fill the
    // column.
    val indentModifier = if(isWide) Modifier.width(310.dp) else Modifier.fillMaxWidth()
    val bottomIndentModifier = if(isWide) Modifier.width(320.dp) else Modifier.fillMaxWidth()
    // Space left under the last element: 36 dp when wide, 24 dp when narrow.
    val bottomImageIndent = if(isWide) 36.dp else 24.dp

    // Only Pending counts as the loading state; every other mode shows the icon and a Default
    // button.
    val isDialogState = viewState.dialogMode == DialogMode.Pending
    Column(
        modifier = baseModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if(!isDialogState) {
            Image(
                imageVector = viewState.icon,
                contentDescription = null,
                modifier = Modifier
                    .size(76.dp)
                    .padding(8.dp)
            )
        }

        // A null title or description skips that text entirely, so the next element's top padding
        // follows whatever came before.
        viewState.titleText?.let {
            Text(
                text = it,
                modifier = indentModifier
                    .padding(top = 20.dp),
                style = PremierTheme.typography.heading1,
                color = PremierTheme.colorScheme.text,
                textAlign = TextAlign.Center
            )
        }

        viewState.descriptionText?.let {
            Text(
                text = it,
                modifier = indentModifier
                    .padding(top = 12.dp),
                style = PremierTheme.typography.body2,
                color = PremierTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center
            )
        }

        // Without button text, no button is drawn and onButtonClick is never attached.
        if (viewState.descriptionButton != null) {
            Button(
                modifier = bottomIndentModifier.padding(top = 24.dp),
                text = viewState.descriptionButton,
                type = ButtonProperties.Type.Primary,
                state = if(isDialogState) ButtonProperties.State.Skeleton else ButtonProperties.State.Default,
                size = ButtonProperties.Size.M,
                onClick = onButtonClick
            )
        }
        // The trailing spacer is always added, even when every optional part is absent.
        Spacer(Modifier.height(bottomImageIndent))
    }
}
