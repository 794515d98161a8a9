/*
 * Hands the owner, URI handler and content straight to ProvideCommonCompositionLocals, so the
 * content composes inside the locals that call provides.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.UriHandler

@Composable
internal fun CommonLocalsProvider(
    owner: Owner,
    uriHandler: UriHandler,
    content: @Composable () -> Unit
) {
    ProvideCommonCompositionLocals(
        owner,
        uriHandler,
        content
    )
}
