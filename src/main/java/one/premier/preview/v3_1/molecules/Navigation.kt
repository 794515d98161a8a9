/*
 * Registers a nested graph under "MOLECULES" that maps each molecule preview screen to a string
 * route, entered at "MOLECULES_GENERAL". Only the general screen and the link helper receive
 * onNavigate, so the other screens cannot navigate onward.
 */
package one.premier.preview.v3_1.molecules

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import one.premier.preview.v3_1.Route
import one.premier.preview.v3_1.molecules.checbox.CheckboxAndCheckboxTextPreview
import one.premier.preview.v3_1.molecules.link.link
import one.premier.preview.v3_1.molecules.radiobutton.RadioButtonPreview
import one.premier.preview.v3_1.molecules.tab.TabPreview
import one.premier.preview.v3_1.molecules.toggle.TogglePreview

fun NavGraphBuilder.molecules(onNavigate: (Route) -> Unit) {
    navigation(
        startDestination = "MOLECULES_GENERAL",
        route = "MOLECULES"
    ) {
        composable("MOLECULES_GENERAL") {
            MoleculesPreview(onNavigate = onNavigate)
        }

        composable("MOLECULES_TOGGLE") {
            TogglePreview()
        }

        composable("MOLECULES_CHECKBOX") {
            CheckboxAndCheckboxTextPreview()
        }

        composable("MOLECULES_RADIO") {
            RadioButtonPreview()
        }

        composable("MOLECULES_TAB") {
            TabPreview()
        }

        // Runs inside this nested graph's block, so whatever it registers sits under "MOLECULES"
        // beside the routes above.
        link(onNavigate)
    }
}
