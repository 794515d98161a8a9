/*
 * Renders the header of a benefit card as a full-width padded column: an optional logo, a title
 * and subtitle block, and an optional HTML description. HeaderBenefitCard checks whether a logo
 * exists and passes that flag to TextContainer, which picks its line limits from the tokens. The
 * same link callback goes to every HtmlText, so a link tapped anywhere reaches the caller.
 */
package one.premier.ui_mobile.organisms.benefitcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.image.AsyncImage
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.atoms.text.HtmlText
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun HeaderBenefitCard(
    tokens: BenefitCardTokens,
    logoSource: ImageSource,
    title: String?,
    subtitle: String?,
    description: String?,
    onLinkClick: (url: String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(Padding.x12),
        verticalArrangement = Arrangement.spacedBy(Padding.x4),
        horizontalAlignment = Alignment.Start
    ) {
        // The logo is skipped for ImageSource.None and is given no content description.
        if (logoSource != ImageSource.None) {
            AsyncImage(logoSource, null, Modifier.size(tokens.LOGO_SIZE))
        }

        // isLogoEmpty lets the tokens give the title and subtitle different line limits depending
        // on whether a logo is shown.
        TextContainer(
            tokens = tokens,
            isLogoEmpty = logoSource == ImageSource.None,
            title = title,
            subtitle = subtitle,
            onLinkClick = onLinkClick
        )

        // A null description adds nothing; otherwise the HTML is capped at 35 lines and ends with
        // an ellipsis.
        description?.let { desc ->
            HtmlText(
                html = desc,
                style = PremierTheme.typography.body4,
                color = PremierTheme.colorScheme.textSecondary,
                linkColor = PremierTheme.colorScheme.textPrimary,
                maxLines = 35,
                overflow = TextOverflow.Ellipsis,
                onLinkClick = onLinkClick
            )
        }
    }
}

@Composable
private fun TextContainer(
    tokens: BenefitCardTokens,
    isLogoEmpty: Boolean,
    title: String?,
    subtitle: String?,
    onLinkClick: (url: String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Padding.x2),
        horizontalAlignment = Alignment.Start
    ) {
        // A null title or subtitle is left out, and the spacing applies only between items that
        // are present.
        title?.let {
            // The line cap comes from tokens.headerMaxChars. Unlike the description, no overflow
            // is set here.
            HtmlText(
                html = it,
                style = PremierTheme.typography.heading3,
                color = PremierTheme.colorScheme.text,
                maxLines = tokens.headerMaxChars(isLogoEmpty),
                onLinkClick = onLinkClick
            )
        }

        subtitle?.let {
            HtmlText(
                html = it,
                style = PremierTheme.typography.body2,
                color = PremierTheme.colorScheme.textSecondary,
                maxLines = tokens.subheaderMaxChars(isLogoEmpty),
                onLinkClick = onLinkClick
            )
        }
    }
}
