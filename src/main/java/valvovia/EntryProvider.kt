/*
 * Bundles two keys, a metadata map and a composable content lambda.
 */
package valvovia

import androidx.compose.runtime.Composable

data class EntryProvider(
    val key: Any,
    val contentKey: Any,
    val metadata: Map<String, Any?>,
    val content: @Composable (Any) -> Unit
)
