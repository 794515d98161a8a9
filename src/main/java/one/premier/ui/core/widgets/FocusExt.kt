/*
 * Keeps one FocusRequester per call site across recompositions, so focus requests always reach the
 * same instance.
 */
package one.premier.ui.core.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

@Composable
fun rememberFocusRequester(): FocusRequester = remember { FocusRequester() }
