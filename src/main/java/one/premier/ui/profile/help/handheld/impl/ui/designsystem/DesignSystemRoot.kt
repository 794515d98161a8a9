/*
 * Help-menu entry point that shows the shared design-system preview screen.
 */
package one.premier.ui.profile.help.handheld.impl.ui.designsystem

import androidx.compose.runtime.Composable

import one.premier.preview.DesignSystemPreview

@Composable
fun DesignSystemRoot() {
  DesignSystemPreview()
}
