/*
 * Wraps a ColumnScope content lambda in a Column and exposes it as a plain (Composer, Int)
 * function, so callers can run it without the composable lambda type.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class CardColumnContent(
    private val content: @Composable ColumnScope.() -> Unit,
) : Function2<Composer, Int, Unit> {

    /**
     * The Column uses a bare Modifier with children stacked from the top and aligned to the start
     * edge, and it uses content directly as its scope lambda.
     */
    private val body: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = this.content,
        )
    }

    // The composable body compiles to a (composer, changed) function; run it directly.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
