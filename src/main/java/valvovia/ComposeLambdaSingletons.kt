/*
 * Holds reusable composable lambdas: a dialog body that draws nothing and an image slot that draws
 * Coil's default loaded content.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

object ComposeLambdaSingletons {
    val emptyDialogContent: @Composable (NavBackStackEntry) -> Unit = {}

    val defaultSubcomposeImageContent: @Composable SubcomposeAsyncImageScope.() -> Unit = {
        SubcomposeAsyncImageContent()
    }
}
