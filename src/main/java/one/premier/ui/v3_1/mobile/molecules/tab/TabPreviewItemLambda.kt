/*
 * Exposes a LazyItemScope content lambda that renders TabStatePreview for use as a lazy-list item.
 */
package one.premier.ui.v3_1.mobile.molecules.tab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object TabPreviewItemLambda {
    val lambda: @Composable LazyItemScope.() -> Unit = {
        TabStatePreview()
    }
}
