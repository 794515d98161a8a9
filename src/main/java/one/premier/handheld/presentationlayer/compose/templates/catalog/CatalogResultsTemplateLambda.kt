/*
 * Exposes a shared composable for catalog results whose body is empty, so it draws nothing.
 */
package one.premier.handheld.presentationlayer.compose.templates.catalog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object CatalogResultsTemplateLambda {
   val instance: @Composable (modifier: Modifier) -> Unit = @Composable { }
}
