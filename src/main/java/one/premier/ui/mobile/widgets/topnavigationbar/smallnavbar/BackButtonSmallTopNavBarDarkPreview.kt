/*
 * Shows BackButtonSmallTopNavBar in the Compose tooling preview, wrapped in the dark preview
 * theme.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PreviewBackButtonSmallTopNavBarDarkTheme() {
    PremierPreviewDarkTheme {
        // Clicks do nothing in the preview.
        val onBackButtonClick: () -> Unit = {}
        BackButtonSmallTopNavBar(
            onBackButtonClick = onBackButtonClick,
        )
    }
}
