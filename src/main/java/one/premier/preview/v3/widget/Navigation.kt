/*
 * Registers the widget preview screens as one nested navigation graph reachable under the route
 * "WIDGET". Each destination is keyed by a fixed string and renders one preview composable. The
 * general screen and several widget screens receive the caller's onNavigate callback so they can
 * ask for further routes; the others take no arguments.
 */
package one.premier.preview.v3.widget

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import one.premier.preview.v3.Route
import one.premier.preview.v3.widget.button.ButtonPreview
import one.premier.preview.v3.widget.input.InputPreview
import one.premier.preview.v3.widget.snackbar.SnackbarPreview
import one.premier.preview.v3.widget.tabitem.TabItemPreview
import one.premier.preview.v3.widget.tooltip.TooltipPreview
import one.premier.preview.v3.widget.topnavigationbar.TopNavigationBarPreview

/**
 * onNavigate is handed as-is to the destinations that accept it, and this function never invokes
 * it itself.
 */
fun NavGraphBuilder.widget(onNavigate: (route: Route) -> Unit) {
    // Entering "WIDGET" opens startDestination, so "WIDGET_GENERAL" must stay registered below or
    // the graph has no valid entry point.
    navigation(startDestination = "WIDGET_GENERAL", route = "WIDGET") {
        composable("WIDGET_GENERAL") {
            WidgetSystemPreview(onNavigate)
        }

        composable("WIDGET_TEXT") {
            TextPreview()
        }

        composable("WIDGET_BUTTON") {
            ButtonPreview(onNavigate)
        }

        composable("WIDGET_CHECKBOX") {
            CheckboxPreview()
        }

        composable("WIDGET_CHECKBOX_LIST") {
            CheckboxListPreview()
        }

        composable("WIDGET_SWITCH") {
            SwitchPreview()
        }

        composable("WIDGET_PAGINATION") {
            PaginationPreview()
        }

        composable("WIDGET_RADIO") {
            RadioPreview()
        }

        composable("WIDGET_RADIO_LIST") {
            RadioListPreview()
        }

        composable("WIDGET_TAB_ITEM") {
            TabItemPreview(onNavigate)
        }

        composable("WIDGET_INPUT") {
            InputPreview(onNavigate)
        }

        composable("WIDGET_CELL") {
            CellListPreview()
        }

        composable("WIDGET_INPUT_PIN") {
            PinPreview()
        }

        composable("WIDGET_TOOLTIP") {
            TooltipPreview(onNavigate)
        }

        composable("WIDGET_SNACKBAR") {
            SnackbarPreview(onNavigate)
        }

        composable("WIDGET_SNACKBAR") {
            SnackbarPreview(onNavigate)
        }

        composable("WIDGET_TOP_NAVIGATION_BAR") {
            TopNavigationBarPreview(onNavigate)
        }

        // This preview receives no onNavigate, so it cannot open other routes through the
        // callback.
        composable("WIDGET_TIMELINE") {
            TimelineButtonPreview()
        }
    }
}
