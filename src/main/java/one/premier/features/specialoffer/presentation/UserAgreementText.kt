/*
 * Builds the agreement sentence as one AnnotatedString: the start text, the link text and the end
 * text, joined by single spaces and tinted in the tertiary text color. Only the link words get the
 * primary control color and a "link" string annotation, which a click handler can find by that
 * tag.
 */
package one.premier.features.specialoffer.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import one.premier.features.specialoffer.R
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun buildUserAgreementText(): AnnotatedString = buildAnnotatedString {
    withStyle(SpanStyle(color = PremierTheme.colorScheme.textTertiary)) {
        append(stringResource(R.string.specialoffer_agreement_start))
        append(' ')
        val linkText = stringResource(R.string.specialoffer_agreement_link_text)
        withStyle(SpanStyle(color = PremierTheme.colorScheme.controlPrimary)) {
            // The annotation covers only linkText, and pop in finally closes it even if append
            // throws.
            val annotationIndex = pushStringAnnotation(tag = "link", annotation = "link")
            try {
                append(linkText)
            } finally {
                pop(annotationIndex)
            }
        }
        append(' ')
        append(stringResource(R.string.specialoffer_agreement_end))
    }
}
