/*
 * Exposes LazyListState.scroll as a named suspend extension, passing the priority and scroll block
 * through unchanged.
 */
package valvovia

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState

suspend fun LazyListState.scrollLazyList(priority: MutatePriority, block: suspend ScrollScope.() -> Unit) = scroll(priority, block)
