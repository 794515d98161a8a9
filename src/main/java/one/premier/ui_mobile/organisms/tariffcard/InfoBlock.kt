/*
 * Renders the optional lower section of a tariff card. It stacks up to three parts from top to
 * bottom: a two-part info text, a warning-coloured alert with an icon, and a small ghost button.
 * Each part is drawn only when its argument is non-null, so passing all nulls gives an empty
 * Column. The alert row is drawn by a private helper in this file.
 */
package one.premier.ui_mobile.organisms.tariffcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

import one.premier.Icons
import one.premier.icons.notification.error
import one.premier.icons.notification.notification
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun InfoBlock(
    infoTextParams: InfoTextParams?,
    alert: String?,
    button: ButtonParams?
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // These line limits of one and two match INFO_TITLE_TEXT_MAX_LINES and
        // INFO_DESCRIPTION_TEXT_MAX_LINES in TariffCardTokens but are written as literals here, so
        // a change to one must be copied to the other.
        infoTextParams?.let { infoTextParams ->
            Text(
                text = infoTextParams.first,
                color = PremierTheme.colorScheme.textSecondary,
                maxLines = 1,
                style = PremierTheme.typography.caption4
            )
            Text(
                text = infoTextParams.second,
                color = PremierTheme.colorScheme.textSecondary,
                maxLines = 2,
                style = PremierTheme.typography.caption4
            )
        }
        // Top padding inside TariffCardAlert separates the alert from the info text above it.
        alert?.let { message ->
            TariffCardAlert(message)
        }
        // Only text and onClick come from ButtonParams; type, state and size are fixed here. The
        // top padding separates the button from whatever is drawn above it.
        button?.let {
            Button(
                modifier = Modifier.padding(top = Padding.x1),
                text = it.text,
                type = ButtonProperties.Type.Ghost,
                state = ButtonProperties.State.Default,
                size = ButtonProperties.Size.S,
                onClick = it.onClick
            )
        }
    }
}

/**
 * Draws the icon and the message side by side with Padding.x3 between them. Top alignment keeps
 * the icon level with the first line when the message wraps. The 20 dp minimum height from
 * TariffCardTokens keeps a one-line alert at a steady height.
 */
@Composable
private fun TariffCardAlert(text: String) {
    Row(
        modifier = Modifier
            .padding(top = Padding.x2)
            .defaultMinSize(minHeight = TariffCardTokens.errorMinHeightS),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(Padding.x3)
    ) {
        IconPlaceholder(
            size = IconPlaceholderProperties.Size.DP16,
            icon = Icons.notification.error,
            colorFilter = ColorFilter.tint(PremierTheme.colorScheme.warning),
        )
        Text(
            text = text,
            color = PremierTheme.colorScheme.warning,
            style = PremierTheme.typography.caption3
        )
    }
}
