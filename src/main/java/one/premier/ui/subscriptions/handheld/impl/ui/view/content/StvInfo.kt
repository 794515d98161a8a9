package one.premier.ui.subscriptions.handheld.impl.ui.view.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.ui_core.image.AsyncImage
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.atoms.text.HtmlText
import one.premier.ui_mobile.theme.PremierTheme

/**
 * The selected product's description block (Description.kt): its logo, then its HTML text and the
 * optional more-info text, whose links go to [onLinkClick].
 */
@Composable
internal fun StvInfo(
    logoUrl: String,
    text: String,
    moreInfo: String?,
    onLinkClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AsyncImage(
            model = ImageSource.from(logoUrl),
            contentDescription = null,
            modifier = Modifier.height(32.dp),
        )
        HtmlText(
            html = text,
            style = PremierTheme.typography.body2,
            onLinkClick = onLinkClick,
        )
        moreInfo?.let {
            HtmlText(
                html = it,
                style = PremierTheme.typography.body3,
                onLinkClick = onLinkClick,
            )
        }
    }
}
