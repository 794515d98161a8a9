/*
 * Builds the push-notification opt-in dialog card from three composables. Content stacks a title,
 * a centred secondary description and a primary enable button. CloseButton draws a small ghost
 * button with an X icon. The organism resolves the two texts, places both parts inside
 * TransformerDialogMolecule and routes each click upward: the enable button reaches onClick and
 * the close button reaches dismissDialog. No state is kept here, so what each click does depends
 * entirely on the caller.
 */
package one.premier.handheld.presentationlayer.compose.pages.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.R

import one.premier.Icons
import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.icons.general.General
import one.premier.icons.general.x.XClose
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimple
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Lays out its children top-down and centred, with 16dp padding at the start and end and 20dp at
 * the bottom, but none at the top.
 */
@Composable
fun Content(title: String, description: String, isTablet: Boolean, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            color = PremierTheme.colorScheme.text,
            style = PremierTheme.typography.heading2,
        )
        // The title gets an x8 gap below it and the description an x16 gap, so the button sits
        // further from the text than the two lines sit from each other.
        Spacer(Modifier.height(Padding.x8))
        Text(
            text = description,
            color = PremierTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            style = PremierTheme.typography.caption2,
        )
        Spacer(Modifier.height(Padding.x16))
        // On phones the button stretches to the column's width. On tablets it only wraps its label
        // and stays centred through the column's horizontal alignment.
        Button(
            modifier = if (!isTablet) {
                Modifier.fillMaxWidth()
            } else {
                Modifier.wrapContentSize()
            },
            text = stringResource(R.string.enable_push_button),
            type = ButtonProperties.Type.Primary,
            size = ButtonProperties.Size.M,
            onClick = onClick,
        )
    }
}

/**
 * The modifier has no default, so callers must supply the placement, such as the alignment and
 * padding the organism passes.
 */
@Composable
fun CloseButton(modifier: Modifier, onClick: () -> Unit) {
    ButtonSimple(
        modifier = modifier,
        size = ButtonSimpleProperties.Size.S,
        type = ButtonSimpleProperties.Type.Ghost,
        icon = Icons.General.XClose,
        onClick = onClick,
    )
}

/**
 * Push opt-in dialog: close button at top end, content below it; the caller decides what
 * each click does.
 */
@Composable
fun ContentCardEnablePushNotificationDialogOrganism(
    isTablet: Boolean,
    isChildProfile: Boolean,
    onClick: () -> Unit,
    dismissDialog: () -> Unit,
) {
    // Both strings are resolved here during composition and passed to Content as plain text; only
    // the button label is looked up inside Content.
    val title = stringResource(R.string.enable_push_notification_title)
    val description = stringResource(R.string.enable_push_notification_description)

    TransformerDialogMolecule(
        isTablet = { isTablet },
        isChild = { isChildProfile },
        cornerSize = 8.dp,
    ) {
        // The close button sits at the end of the top row; it only dismisses and never triggers
        // onClick.
        CloseButton(Modifier
            .align(Alignment.End)
            .padding(8.dp)) {
            dismissDialog.invoke()
        }

        // Making this column full width lets Content's centred alignment centre the text and a
        // wrapped tablet button across the whole dialog.
        Column(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
        ) {
            // Content's click is forwarded unchanged. This function does not dismiss the dialog
            // after the enable action; that is left to the caller's onClick.
            Content(title = title, description = description, isTablet = isTablet) {
                onClick.invoke()
            }
        }
    }
}
