/*
 * Holds two composable preview bodies for the toggle. Each draws togglePreview over the bg color
 * from PremierTheme.colorScheme, and the two lambdas have identical content.
 */
package one.premier.ui.v3_1.mobile.molecule.toggle

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Suppress("BooleanLiteralArgument", "LongMethod")
internal object ComposableSingletons {
  internal val lambda1: @Composable () -> Unit = {
    togglePreview(Modifier.background(PremierTheme.colorScheme.bg))
  }

  internal val lambda2: @Composable () -> Unit = {
    togglePreview(Modifier.background(PremierTheme.colorScheme.bg))
  }
}
