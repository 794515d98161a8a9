/*
 * Holds the layout parameters of a bottom app bar. When composed, it lays out a full-width Row
 * around the given content, centred vertically and spaced by horizontalArrangement.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class BottomAppBarContent(
    @JvmField val insets: WindowInsets,
    @JvmField val height: Float,
    @JvmField val contentPadding: PaddingValues,
    @JvmField val horizontalArrangement: Arrangement.Horizontal,
    @JvmField val content: Function3<RowScope, Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the low two bits of changed equal 2, for example changed = 2; changed = 0 or
        // 3 runs the body.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1054101083,
                    changed,
                    -1,
                    "androidx.compose.material3.BottomAppBarLayout.<anonymous> (AppBar.kt:1380)"
                )
            }
            // Modifier order matters: the insets padding comes before height, so the bar is height
            // dp plus the insets, and contentPadding is taken out of that height.
            Row(
                modifier = Modifier.fillMaxWidth().windowInsetsPadding(insets).height(Dp(height)).padding(contentPadding),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Row's scope is passed as the receiver, together with change flags 6.
                content.invoke(this, composer, 6)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
