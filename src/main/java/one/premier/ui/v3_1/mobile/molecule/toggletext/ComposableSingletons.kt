/*
 * Preview body for the text toggle that shows two samples in a row, pushed to the row's outer
 * edges over the theme's bg color.
 */
package one.premier.ui.v3_1.mobile.molecule.toggletext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Suppress("LongMethod")
internal object ComposableSingletons {
  internal val lambda1:
    @Composable ()
    -> Unit = {
      Row(
        modifier = Modifier.background(PremierTheme.colorScheme.bg),
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
      ) {
        // Both samples share one modifier with Spacing.X4 padding.
        val modifier = Modifier.padding(Spacing.X4)
        // Each sample gets its own PremierTheme, dark for the first and light for the second,
        // while the row background comes from the enclosing theme.
        PremierTheme(isDark = { true }) { toggleTextFirst(modifier) }
        PremierTheme(isDark = { false }) { toggleTextSecond(modifier) }
      }
    }
}
