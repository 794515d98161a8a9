/*
 * Calling this makes the element, cast to DrawCacheModifier, build its draw cache for the node;
 * any other element type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawCacheModifier
import androidx.compose.ui.node.BackwardsCompatNode

class DrawCacheBuildLambda(
    private val element: Modifier.Element,
    private val node: BackwardsCompatNode,
) : Function0<Unit> {

    override fun invoke() {
        (element as DrawCacheModifier).onBuildCache(node)
    }
}
