/*
 * Exposes a shared composable for the watch-all template whose body is empty, so it draws nothing.
 */
package one.premier.handheld.presentationlayer.compose.templates.catalog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object WatchAllTemplateLambda {
    val instance: @Composable (modifier: Modifier) -> Unit = @Composable { }
}
