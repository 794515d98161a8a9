/*
 * Registers a nested graph under "ATOMS" that maps each atom preview screen to a string route.
 * Only the general screen gets onNavigate, so the other screens cannot navigate onward.
 */
package one.premier.preview.v3_1.atoms

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import one.premier.preview.v3_1.Route

fun NavGraphBuilder.atoms(onNavigate: (Route) -> Unit) {
    // The start destination must match one of the routes declared below, or entering "ATOMS"
    // fails.
    navigation(
        startDestination = "ATOMS_GENERAL",
        route = "ATOMS"
    ) {

        composable("ATOMS_GENERAL") {
            AtomsPreview(onNavigate = onNavigate)
        }

        composable("ATOMS_TYPOGRAPHY") {
            TypographyPreview()
        }

        composable("ATOMS_COLORS") {
            ColorsPreview()
        }

        composable("ATOMS_SPACING") {
            SpacingPreview()
        }

        composable("ATOMS_SPINNER") {
            SpinnerPreview()
        }

        composable("ATOMS_DIVIDER") {
            DividerPreview()
        }

        composable("ATOMS_ICON_PLACEHOLDER") {
            IconPreview()
        }

        composable("ATOMS_SCROLLBAR") {
            ScrollBarPreview()
        }
    }
}
