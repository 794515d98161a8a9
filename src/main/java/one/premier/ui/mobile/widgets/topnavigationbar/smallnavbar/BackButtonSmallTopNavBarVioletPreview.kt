/*
 * Shows BackButtonSmallTopNavBar in the Compose tooling preview under the violet preview theme,
 * with a click handler that does nothing.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PreviewBackButtonSmallTopNavBarVioletTheme() {
    PremierPreviewVioletTheme {
        val onBackButtonClick: () -> Unit = {}
        BackButtonSmallTopNavBar(onBackButtonClick = onBackButtonClick)
    }
}
