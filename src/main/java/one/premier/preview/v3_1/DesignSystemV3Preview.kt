/*
 * Shows a design-system preview that can switch between light and dark themes. A remembered flag
 * is read by PremierTheme through a lambda. The same flag picks the icon on a floating button, and
 * tapping the button flips the flag. The themed background hosts a navigation graph that starts at
 * the GENERAL destination and gives GeneralScreen a callback for pushing routes.
 */
package one.premier.preview.v3_1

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
import one.premier.ui.mobile.widgets.button.Button
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
internal fun DesignSystemPreview() {
    // remember keeps the flag across recompositions. It is not rememberSaveable, so the preview
    // goes back to light after a configuration change.
    var isDarkTheme by remember { mutableStateOf(false) }
    PremierTheme(
        { isDarkTheme }
    ) {
        Box(Modifier.fillMaxSize().background(
            PremierTheme.colorScheme.bg
        ), contentAlignment = Alignment.TopStart) {
            val navHostController = rememberNavController()
            // Remembering this keeps one lambda instance, which captures the controller from the
            // first composition.
            val onPush: (String) -> Unit = remember { { route -> navHostController.navigate(route) } }
            val icon = if(isDarkTheme) Icons.users.bear01 else Icons.users.user01
            // Keeps the same builder instance across recompositions, so NavHost does not see a new
            // graph builder on each theme toggle.
            val navGraphBuilder: NavGraphBuilder.() -> Unit = remember {
                {
                    general(onPush)
                }
            }
            NavHost(
                navController = navHostController,
                startDestination = "GENERAL",
                builder = navGraphBuilder
            )
            // This comes after NavHost in the Box, so it draws on top of the screen. A tap from
            // light (false) sets true and swaps the icon to bear01.
            one.premier.ui.mobile.widgets.button.Button (
                modifier = Modifier.align(Alignment.BottomEnd)
                    .padding(bottom = 16.dp, end = 16.dp),
                icon = icon,
                onClick = remember { { isDarkTheme = !isDarkTheme } }
            )
        }
    }
}

/**
 * Only "GENERAL" is registered, which matches startDestination. Any route passed to onPush must
 * also be registered in this graph.
 */
private fun NavGraphBuilder.general(onPush: (String) -> Unit) {
    composable("GENERAL") {
        GeneralScreen(onPush)
    }
}
