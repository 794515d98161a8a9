/*
 * Builds a preview screen: a themed full-screen box holding a navigation graph that opens on
 * GeneralScreen, plus a button in the bottom-end corner. One boolean, click, is flipped by the
 * button. It picks the button's icon and is also passed to PremierTheme as a lambda.
 */
package one.premier.preview.v3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import one.premier.Icons
import one.premier.icons.users.bear.bear01
import one.premier.icons.users.user.user01
import one.premier.icons.users.users
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.button.Button

@Composable
fun DesignSystemPreview() {
    // remember keeps the flag across recompositions. It starts false, so the first frame shows
    // user01.
    var click by remember { mutableStateOf(false) }
    PremierTheme(
        { click },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(PremierTheme.colorScheme.bg)
            ) {
                val navController = rememberNavController()
                // remember keeps one callback instance across recompositions, so the graph builder
                // gets the same lambda each time.
                val onNavigate: (String) -> Unit = remember {
                    { route -> navController.navigate(route) }
                }
                val icon = if (click) {
                    Icons.users.bear01
                } else {
                    Icons.users.user01
                }

                // startDestination must match a registered route. "GENERAL" is the only one, added
                // by general below.
                NavHost(
                    navController = navController,
                    startDestination = "GENERAL"
                ) {
                    general(onNavigate)
                }

                // Toggles the icon shown on the button
                Button(
                    icon = icon,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 16.dp),
                    onClick = { click = !click }
                )
            }
        }
    )
}

/**
 * Routes passed to onNavigate reach navController.navigate, so they must name destinations
 * declared in this graph.
 */
private fun NavGraphBuilder.general(onNavigate: (String) -> Unit) {
    composable("GENERAL") {
        GeneralScreen(onNavigate = onNavigate)
    }
}
