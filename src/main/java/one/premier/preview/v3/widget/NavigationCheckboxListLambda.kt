/*
 * Provides a navigation destination body that renders CheckboxListPreview, taking no arguments
 * from the back stack entry it is given.
 */
package one.premier.preview.v3.widget

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import one.premier.ui.mobile.widgets.checkboxlist.CheckboxListPreview

internal val NavigationCheckboxListLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    CheckboxListPreview()
}
