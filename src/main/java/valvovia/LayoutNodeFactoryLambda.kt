/*
 * Builds a LayoutNode on demand. Each invoke wraps the stored context, view factory, parent
 * composition context, state registry and key hash in a new ViewFactoryHolder and returns that
 * holder's layoutNode. The suppressions allow the internal holder and Owner types to be
 * referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_FUNCTION_RETURN_TYPE")

package valvovia

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import kotlin.jvm.internal.Lambda

class LayoutNodeFactoryLambda(
    private val context: Context,
    private val factory: Function1<Context, View>,
    private val parentContext: CompositionContext?,
    private val stateRegistry: SaveableStateRegistry?,
    private val compositeKeyHash: Int,
    private val view: View,
) : Lambda<LayoutNode>(0), Function0<LayoutNode> {

    override operator fun invoke(): LayoutNode {
        // The stored view must implement Owner, or the cast throws ClassCastException before any
        // holder is built.
        val owner = view as Owner
        return ViewFactoryHolder(
            context,
            factory,
            parentContext,
            stateRegistry,
            compositeKeyHash,
            owner,
        ).layoutNode
    }
}
