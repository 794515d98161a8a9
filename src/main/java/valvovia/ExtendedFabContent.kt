/*
 * Lays out extended floating action button content as a row. The row holds a fixed-width spacer,
 * whose width is taken from FloatingActionButtonKt.b, followed by the caller's content. Clearing
 * the row's semantics hides the whole row, content included, from accessibility services.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics

internal class ExtendedFabContent(
    private val content: @Composable () -> Unit
) {
    /**
     * As an AnimatedVisibilityScope extension, this can only be called from inside an
     * AnimatedVisibility content block.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // An empty clearAndSetSemantics block leaves the row with no semantics and drops those of
        // every child.
        Row(
            Modifier.clearAndSetSemantics {},
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(
                Modifier.width(
                    FloatingActionButtonKt.b
                )
            )
            content()
        }
    }
}
