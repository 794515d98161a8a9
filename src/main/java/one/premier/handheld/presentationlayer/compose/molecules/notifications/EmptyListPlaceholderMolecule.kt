/*
 * Shows the notifications screen's empty state: a bell icon in a 64 dp placeholder, a 12 dp gap,
 * then a centered caption read from string resources. Icon tint and text color come from
 * ColoredTheme's color scheme, and the caption style comes from PremierTheme typography. It takes
 * no parameters, so it can be previewed directly.
 */
package one.premier.handheld.presentationlayer.compose.molecules.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.R

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.icons.alertfeedback.IconsAlertFeedback
import one.premier.icons.alertfeedback.bell.BellRinging01 as bellRinging01
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_core.theme.ColoredTheme
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Preview works here because the function needs no arguments.
 */
@Preview
@Composable
fun EmptyListPlaceholderMolecule() {
    // fillMaxSize with both centering settings places the icon and caption in the middle of
    // whatever space the parent gives.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        // The tint recolors the bell with the theme's iconQuaternary color.
        IconPlaceholder(
            size = IconPlaceholderProperties.Size.DP64,
            icon = IconsAlertFeedback.bellRinging01,
            colorFilter = ColorFilter.tint(color = ColoredTheme.colorScheme.iconQuaternary)
        )

        AtomSpace(height = 12.dp)

        // TextAlign.Center centers each wrapped line, since the column's alignment only centers
        // the text block as a whole.
        Text(
            text = stringResource(id = R.string.notification_screen_empty_placeholder),
            style = PremierTheme.typography.caption2,
            color = ColoredTheme.colorScheme.textTertiary,
            textAlign = TextAlign.Center
        )
    }
}
