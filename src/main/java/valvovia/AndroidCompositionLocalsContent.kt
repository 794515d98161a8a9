/*
 * Wraps content in a composable lambda that provides the common composition locals for the given
 * view and URI handler; the suppression permits these internal Compose references.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.ProvideCommonCompositionLocals

internal fun androidCompositionLocalsContent(
    view: AndroidComposeView,
    handler: AndroidUriHandler,
    content: @Composable () -> Unit,
): @Composable () -> Unit = {
    ProvideCommonCompositionLocals(view, handler, content = content)
}
