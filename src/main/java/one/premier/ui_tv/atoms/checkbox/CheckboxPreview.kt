/*
 * Lays out each checkbox look in one padded column on the theme background, with x8 spacing
 * between items. It shows checked and unchecked boxes in Default and Disabled, then one Skeleton.
 * Every Default and Disabled call passes a non-null checked value, since a null there throws
 * during composition.
 */
package one.premier.ui_tv.atoms.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import one.premier.ui_core.atoms.Padding
import one.premier.ui_tv.theme.PremierTheme

@Composable
fun CheckboxPreviewScreenshotTest() {
    Column(
        modifier = Modifier
            .background(PremierTheme.colorScheme.bg)
            .padding(Padding.x8),
        verticalArrangement = Arrangement.spacedBy(Padding.x8),
        horizontalAlignment = Alignment.Start,
    ) {
        Checkbox(checked = true, state = CheckboxProperties.State.Default)
        Checkbox(checked = false, state = CheckboxProperties.State.Default)
        Checkbox(checked = true, state = CheckboxProperties.State.Disabled)
        Checkbox(checked = false, state = CheckboxProperties.State.Disabled)
        // The false here is never read, because Skeleton draws only the shimmer placeholder.
        Checkbox(checked = false, state = CheckboxProperties.State.Skeleton)
    }
}
