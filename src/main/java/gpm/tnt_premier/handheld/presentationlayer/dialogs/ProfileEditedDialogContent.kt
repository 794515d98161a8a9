package gpm.tnt_premier.handheld.presentationlayer.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import one.premier.composeatomic.mobile.texts.AtomTextH2

/**
 * Content of [ProfileEditedDialog]: the "profile edited" message with the new profile name
 * highlighted in the primary control colour, the rest of the text white.
 */
@Composable
fun ProfileEditedDialog(
    modifier: Modifier = Modifier,
    newProfileName: String,
) {
    val text = stringResource(gpm.tnt_premier.R.string.profile_edited_pop_up_text, newProfileName)
    val nameColor = colorResource(gpm.tnt_premier.uikit.R.color.color_control_primary)
    val annotated = remember(text, newProfileName, nameColor) {
        buildAnnotatedString {
            withStyle(SpanStyle(color = Color.White)) { append(text.substringBefore(newProfileName)) }
            withStyle(SpanStyle(color = nameColor)) { append(newProfileName) }
            withStyle(SpanStyle(color = Color.White)) { append(text.substringAfter(newProfileName)) }
        }
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AtomTextH2(
            text = annotated,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }
}
