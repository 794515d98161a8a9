/*
 * Holds two stored composable lambdas, each of which only calls TabsPreview when invoked.
 */
package one.premier.ui_lib.widgets.tabitem

import androidx.compose.runtime.Composable

object ComposableSingletons {

    object TabItemKt {
        internal val lambda_1: @Composable () -> Unit = @Composable {
            TabsPreview()
        }

        internal val lambda_2: @Composable () -> Unit = @Composable {
            TabsPreview()
        }
    }
}
