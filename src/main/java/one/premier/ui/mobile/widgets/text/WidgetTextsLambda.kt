/*
 * Exposes the WidgetTexts composable as a stored lambda value.
 */
package one.premier.ui.mobile.widgets.text

import androidx.compose.runtime.Composable

internal val widgetTextsContent: @Composable () -> Unit = { WidgetTexts() }
