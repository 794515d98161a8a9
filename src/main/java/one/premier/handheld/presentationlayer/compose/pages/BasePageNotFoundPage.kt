package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import one.premier.composeatomic.mobile.widgets.error.PageNotFoundPage

/**
 * The not-found page with only the support action wired; its go-to-main button keeps the page's
 * default no-op.
 */
@Composable
fun BasePageNotFoundPage(onSupportHelpClick: () -> Unit) {
    // Rebuilt only when the callback instance changes.
    remember(onSupportHelpClick) {
        PageNotFoundPage(onSupportHelpClick = onSupportHelpClick)
    }.Create()
}
