/*
 * Registers a nested navigation graph of widget preview screens, each reached by its own string
 * route. The same onNavigate callback is handed down to the screens that accept it, so route
 * changes stay with the caller.
 */
package one.premier.preview.widget

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import one.premier.preview.Route
import one.premier.preview.widget.button.ButtonPreview
import one.premier.preview.widget.pagination.PaginationPreview
import one.premier.preview.widget.switch_.WidgetSwitchSystemPreview
import one.premier.preview.widget.tabitem.TabItemPreview
import one.premier.ui_lib.widgets.Text
import one.premier.ui_lib.widgets.checkbox.CheckBoxPreview
import one.premier.ui_lib.widgets.checkboxlist.CheckboxListPreview
import one.premier.ui_lib.widgets.radiobutton.RadioButtonPreview
import one.premier.ui_lib.widgets.radiobuttonlist.RadioButtonListPreview

/**
 * Needs a NavGraphBuilder receiver, such as a NavHost builder block; onNavigate is only forwarded
 * here, never invoked.
 */
fun NavGraphBuilder.widget(onNavigate: (Route) -> Unit) {
    // Navigating to the "WIDGET" route opens "WIDGET_GENERAL" first, since that is the graph's
    // start destination.
    navigation(startDestination = "WIDGET_GENERAL", route = "WIDGET") {

        composable("WIDGET_GENERAL") {
            WidgetSystemPreview(
                onNavigate = onNavigate
            )
        }

        // This destination has no dedicated preview screen and just renders fixed sample text.
        composable("WIDGET_TEXT") {
            Text(
                text = "Sample text widget"
            )
        }

        composable("WIDGET_BUTTON") {
            ButtonPreview(
                onNavigate = onNavigate
            )
        }

        composable("WIDGET_CHECKBOX") {
            // These previews are called with no arguments, so they receive no onNavigate callback.
            CheckBoxPreview()
        }

        composable("WIDGET_CHECKBOX_LIST") {
            CheckboxListPreview()
        }

        composable("WIDGET_SWITCH") {
            WidgetSwitchSystemPreview()
        }

        composable("WIDGET_PAGINATION") {
            PaginationPreview()
        }

        composable("WIDGET_RADIO") {
            RadioButtonPreview()
        }

        composable("WIDGET_RADIO_LIST") {
            RadioButtonListPreview()
        }

        composable("WIDGET_TAB_ITEM") {
            TabItemPreview(
                onNavigate = onNavigate,
            )
        }

    }
}
