package valvovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Adapts content that only needs the back stack entry to the animated destination signature.
class NavComposableContent(
    val content: @Composable (NavBackStackEntry) -> Unit
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The animated scope is ignored, so the wrapped content only ever receives the back stack
        // entry.
        content(backStackEntry)
    }
}
