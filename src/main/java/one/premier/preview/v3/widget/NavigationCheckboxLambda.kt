/*
 * Provides a navigation destination body that shows CheckBoxPreview and ignores the
 * NavBackStackEntry argument it receives.
 */
package one.premier.preview.v3.widget

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import one.premier.ui.mobile.widgets.checkbox.CheckBoxPreview

internal val NavigationCheckboxLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    CheckBoxPreview()
}
