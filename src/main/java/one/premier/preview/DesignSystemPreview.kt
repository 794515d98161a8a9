/*
 * Composable entry point whose empty body emits no UI.
 */
package one.premier.preview

import androidx.compose.runtime.Composable

@Composable
fun DesignSystemPreview() {
}
