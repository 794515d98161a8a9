/*
 * Lays out the fail dialog body as a centered column of icon, title, description, primary button
 * and a bottom spacer. Widths depend on the device. On tablets the column is fixed at 320 dp, the
 * texts at 310 dp and the button at 320 dp. On phones the column wraps its width with 32 dp side
 * padding, and the texts and button fill it. All content comes from FailDialogState, and the
 * button click goes straight to onActionClick.
 */
package one.premier.features.specialoffer.presentation.fail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.theme.ColoredTheme
import one.premier.ui_mobile.legacy.widgets.button.Button
import one.premier.ui_mobile.legacy.widgets.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun FailDialogContent(
    state: FailDialogState,
    onActionClick: () -> Unit
) {
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet

    Column(
        modifier = run {
            if (isTablet) {
                Modifier.width(320.dp)
            } else {
                Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 32.dp)
            }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 76 dp box with 8 dp padding leaves a 60 dp area for the icon. It has no content
        // description, so screen readers skip it.
        Image(
            modifier = Modifier
                .size(76.dp)
                .padding(8.dp),
            painter = state.icon,
            contentDescription = null
        )

        // Shared by the title and the description. Each one chains its own top padding onto it, so
        // the other text's spacing is not affected.
        val textModifier = if (isTablet) {
            Modifier.width(310.dp)
        } else {
            Modifier.fillMaxWidth()
        }

        Text(
            text = state.titleText,
            style = PremierTheme.legacyTypography.h1,
            color = ColoredTheme.colorScheme.text,
            modifier = textModifier.padding(top = 20.dp),
            textAlign = TextAlign.Center,
        )

        Text(
            text = state.descriptionText,
            style = PremierTheme.legacyTypography.paragraph,
            color = ColoredTheme.colorScheme.textSecondary,
            modifier = textModifier.padding(top = 12.dp),
            textAlign = TextAlign.Center,
        )

        val buttonModifier = if (isTablet) {
            Modifier.width(320.dp)
        } else {
            Modifier.fillMaxWidth()
        }

        // Always rendered as active, so clicks are not gated by any state here.
        Button(
            text = state.buttonText,
            modifier = buttonModifier.padding(top = 24.dp),
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Medium,
            onClick = onActionClick,
        )

        // Extra space under the button, larger on tablets, where the column has no side padding.
        Spacer(modifier = Modifier.height(if (isTablet) 36.dp else 24.dp))
    }
}
