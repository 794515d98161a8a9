/*
 * Hosts the help section's navigation. The public composable installs a child navigation-event
 * dispatcher owner. Inside it, the private content fetches a router from the current Koin scope
 * and renders a Nav3 back stack that starts at the given destination. Each key is turned into a
 * help screen that receives the back callback.
 */
package one.premier.ui.profile.help.handheld.impl.ui.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import androidx.navigationevent.compose.rememberNavigationEventDispatcherOwner

import one.premier.shared.nav3router.Nav3Host
import one.premier.shared.nav3router.Router

import org.koin.compose.currentKoinScope

@Composable
internal fun HelpNavigationHost(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    startDestination: HelpNavKey,
) {
    // Nests a new dispatcher owner under the current one, so back-event handling is scoped to this
    // host.
    CompositionLocalProvider(
        LocalNavigationEventDispatcherOwner provides rememberNavigationEventDispatcherOwner(
            parent = LocalNavigationEventDispatcherOwner.current,
        ),
    ) {
        HelpNavigationHostContent(
            modifier = modifier,
            onBackPressed = onBackPressed,
            startDestination = startDestination,
        )
    }
}

@Composable
private fun HelpNavigationHostContent(
    modifier: Modifier,
    onBackPressed: () -> Unit,
    startDestination: HelpNavKey,
) {
    val scope = currentKoinScope()
    // Keyed on the scope, so the router is fetched again only when the Koin scope changes, not on
    // every recomposition.
    val router = remember(scope) { scope.get<Router<NavKey>>() }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Nav3Host(
            backStack = rememberNavBackStack(startDestination),
            router = router,
        ) { key ->
            getHelpScreen(key, onBackPressed)
        }
    }
}
