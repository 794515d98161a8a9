package one.premier.shared.nav3router

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.ui.NavDisplay

/**
 * Shows the top of [backStack] with [content] and makes [navigator] carry out [router]'s commands
 * while this host is in composition. System back pops through the router as well.
 */
@Composable
public fun <T : NavKey> Nav3Host(
    backStack: NavBackStack<T>,
    router: Router<T>,
    navigator: Navigator<T> = rememberNav3Navigator(backStack),
    content: @Composable (T) -> Unit,
) {
    DisposableEffect(router, navigator) {
        router.commandQueue.setNavigator(navigator)
        onDispose { router.commandQueue.removeNavigator() }
    }
    NavDisplay(
        backStack = backStack,
        onBack = { router.pop() },
        entryProvider = { key -> NavEntry(key) { content(it) } },
    )
}

@Composable
private fun <T : NavKey> rememberNav3Navigator(backStack: NavBackStack<T>): Navigator<T> {
    val onExit = platformOnBack()
    return remember(backStack, onExit) { Nav3Navigator(backStack, onExit) }
}
