package one.premier.handheld.presentationlayer.compose.organisms.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton

/*
 * The slots of a transformer dialog's column (written by the team from their callers, on the
 * atoms that the dialogs beside them draw with): a title, the close icon and the buttons.
 */

/** The dialog's title: [content] in a bold style, with space below it. */
@Composable
fun ColumnScope.TitleTextSlot(content: @Composable () -> Unit) {
    ProvideTextStyle(LocalTextStyle.current.copy(fontWeight = FontWeight.Bold)) {
        content()
    }
    AtomSpace(12.dp)
}

/** The close icon at the dialog's top end. */
@Composable
fun ColumnScope.CloseIconSlot(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.align(Alignment.End),
        content = { Image(painter = painterResource(R.drawable.ic_close_rounded_background), contentDescription = null) },
    )
}

/** A full-width button with the string [text], with space above it. */
@Composable
fun ColumnScope.ButtonSlot(@StringRes text: Int, onClick: () -> Unit) {
    AtomSpace(16.dp)
    AtomPrimaryMediumButton(
        content = ButtonContentState.MessageValue(stringResource(text)),
        state = ButtonState.Active,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
        onClick = onClick,
    )
}
