/*
 * Opens the help navigation host at the given destination, Menu by default, with keys tagged by
 * the graph id from the current Koin scope.
 */
package one.premier.ui.profile.help.handheld.impl.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.koin.compose.currentKoinScope

@Composable
fun HelpNavRoot(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    destination: HelpDestination = HelpDestination.Menu,
) {
    val scope = currentKoinScope()
    // Keyed on scope, so the lookup reruns only when the scope changes.
    val graphId = remember(scope) { scope.get<HelpNavGraphId>() }

    HelpNavigationHost(
        modifier,
        onBackPressed,
        destination.toNavKey(graphId),
    )
}
