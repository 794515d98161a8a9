/*
 * Builds the payment agreement text as a two-colour annotated string and shows it as tappable body
 * text. AgreementTextMolecule passes the result of getBuildAnnotatedString, which reads the string
 * resource and theme colours, to AtomTextBody.
 */
package one.premier.handheld.presentationlayer.compose.molecules.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun AgreementTextMolecule(onClick: () -> Unit = {}, modifier: Modifier = Modifier) {
    // Padding comes before clickable, so the 12dp/8dp padding is outside the tap area.
    AtomTextBody(
        text = getBuildAnnotatedString(),
        modifier = modifier
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clickable(onClick = onClick)
    )

}

@Composable
@Stable
fun getBuildAnnotatedString(): AnnotatedString {
    val string = stringResource(R.string.handheld_payment_agreement)

    // The plain part takes the theme's secondary text colour, whatever the variable name says.
    val colorTextPrimary = PremierTheme.colors.colorTextSecondary
    val colorTextLink = PremierTheme.colors.colorControlPrimary

    // The first 30 characters are plain text, the rest is styled as a link
    return buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = colorTextPrimary,
            )
        ) {
            // Every translation of the resource must have at least 30 characters, or substring
            // throws; a 50-character string gives 30 plain and 20 link characters.
            append(string.substring(startIndex = 0, endIndex = 30))
        }
        withStyle(SpanStyle(color = colorTextLink)) {
            // If the string is exactly 30 characters, the link part is empty.
            append(string.substring(startIndex = 30))
        }
    }
}
