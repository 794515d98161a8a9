/*
 * Provides a navigation destination body that renders RadioButtonListPreview, reading nothing from
 * the back stack entry passed to it.
 */
package one.premier.preview.v3.widget

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import one.premier.ui.mobile.widgets.radiobuttonlist.RadioButtonListPreview

internal val NavigationRadioButtonListLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RadioButtonListPreview()
}
