/*
 * Renders a disclaimer line for a feed gallery section, choosing localized text and an optional
 * icon from the section's object id. The id is mapped to a DisclaimerContent, which is then laid
 * out as a top-aligned row of icon and text in the theme's secondary text color.
 */
package one.premier.feature.showcases.ui.mobile.rows.disclaimer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.objects.feed.GallerySectionInfo

import valvovia.DisclaimerContent

import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.errorCircleLine
import one.premier.shared.common.R
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun ShowcasesDisclaimerLocalText(
    item: GallerySectionInfo
) {
    // The id must match one of the literal strings below exactly.
    val expectedId = item.objectId
    // Unknown section ids render nothing
    val content = when (expectedId) {
        "disclaimer_drug_propaganda" -> DisclaimerContent(
            text = stringResource(R.string.disclaimer_drug_propaganda_title),
            icon = IconsGeneral.errorCircleLine,
        )
        "disclaimer_watch_for_free" -> DisclaimerContent(
            text = stringResource(R.string.disclaimer_watch_for_free_title),
            icon = null,
        )
        else -> null
    } ?: return

    // Arrangement.spacedBy adds the Padding.x4 gap only between children, so the gap appears only
    // when an icon is drawn.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(Padding.x4),
        verticalAlignment = Alignment.Top
    ) {
        // Only the drug-propaganda disclaimer sets an icon, so the watch-for-free text starts at
        // the row's left edge.
        content.icon?.let { icon ->
            Image(
                modifier = Modifier.size(24.dp),
                imageVector = icon,
                contentDescription = null,
                colorFilter = ColorFilter.tint(PremierTheme.colorScheme.textSecondary)
            )
        }
        // The text has the same tint as the icon.
        Text(
            text = content.text,
            style = PremierTheme.typography.body3,
            color = PremierTheme.colorScheme.textSecondary,
        )
    }
}
